/*
 * Base fragment that inflates a subclass layout, binds it with ButterKnife, and runs initView,
 * initData and initListener in that order before returning the view. It looks up the view with id
 * ll_bg_bs_f and hands it to ImmersionBar.setTitleBar, again on each configuration change, and
 * asks for dark status bar text. It registers itself on the default EventBus while its view
 * exists. In onDestroyView it unregisters and then unbinds.
 */
package com.velverio.sleepwell.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import com.android.common.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.velverio.sleepwell.R;

public abstract class BaseFragment extends SimpleImmersionFragment {

    public View rootView;
    public Unbinder viewUnbinder;

    public abstract void initListener(View rootView);

    public abstract void initView(View rootView);

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public void initImmersionBar() {

        ImmersionBar.with(this).statusBarDarkFont(true).init();

    }

    /**
     * Does nothing when the layout has no ll_bg_bs_f view, because findViewById then leaves
     * rootView null.
     */
    public final void adjustRootView() {
        if (rootView != null) {
            ImmersionBar.setTitleBar(this,rootView);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustRootView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        viewUnbinder = ButterKnife.bind(BaseFragment.this, view);

        rootView = view.findViewById(R.id.ll_bg_bs_f);

        initView(view);
        initData();
        initListener(view);
        adjustRootView();

        // The isRegistered check stops a second onCreateView on the same instance from registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (viewUnbinder != null) {
            viewUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
