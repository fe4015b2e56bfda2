/*
 * Shows the settings screen, a titled header without a back arrow and three rows that open an
 * about page, a user agreement activity and a privacy activity. Clicks reach onViewClicked from
 * the view binding. The about page is shown by asking a BsMvpAct host to switch fragments, which
 * does nothing under any other host.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.android.common.mvp.Presenter;
import com.android.common.immersionbar.ImmersionBar;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseMvpFragment;
import com.velverio.sleepwell.base.BsMvpAct;
import com.velverio.sleepwell.mvp.view.activity.SecPriAct;
import com.velverio.sleepwell.mvp.view.activity.UsPriAct;

import java.util.List;

public class SettingFragment extends BaseMvpFragment {

    public TextView tvCenter;
    public View iv_back;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
        // The back arrow is hidden, and VdsAgent is told of the visibility change right after it
        // is made.
        tvCenter.setText("设置");
        iv_back.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(iv_back, View.GONE);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The translucent status bar with the 0.2f argument is applied after the base class has
        // run its own setup.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.setTranslucent(true, 0.2f);
        statusBar.init();
    }

    @Override
    public void initListener(View view) {

    }

    /**
     * The args bundle is ignored; the fragment never receives arguments.
     */
    public static SettingFragment newInstance(Bundle args) {
        return new SettingFragment();
    }

    @Override
    public void addPresenters(List<Presenter> presenters) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onViewClicked(View view) {
        // Any id without a case, including iv_back, falls through with no effect.
        switch (view.getId()) {
            case R.id.murx:
                showFragment(AboutUsFragment.newInstance());
                break;
            case R.id.yhxy:
                startActivity(new Intent(getActivity(), UsPriAct.class));
                break;
            case R.id.yszc:
                startActivity(new Intent(getActivity(), SecPriAct.class));
                break;
        }
    }

    /**
     * Passes this fragment as the one being replaced, whereas TingBookFragment passes null.
     */
    public final void showFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BsMvpAct) {
            ((BsMvpAct) activity).switchFragment(this, fragment);
        }
    }
}
