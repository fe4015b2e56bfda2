package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Stand-in for ImmersionBar's SimpleImmersionFragment (not served for the support library): a
 * fragment that sets up the status bar, through initImmersionBar(), whenever it becomes the
 * one the user sees: when its activity is created, when its page is shown, when it is un-hidden,
 * and on a configuration change.
 */
public abstract class SimpleImmersionFragment extends Fragment {

    public abstract void initImmersionBar();

    public void initIfVisible() {
        // Unlike ImmersionBar's own fragment, this one has no immersionBarEnabled() check, so a
        // visible fragment always runs initImmersionBar().
        if (getActivity() != null && getUserVisibleHint() && !isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            initIfVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        initIfVisible();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initIfVisible();
    }
}
