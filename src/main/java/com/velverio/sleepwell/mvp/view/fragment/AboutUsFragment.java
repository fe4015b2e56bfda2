/*
 * Shows the about screen. It puts the app's version name from PackageManager and a fixed title
 * into views that ButterKnife binds in onCreateView, and releases them in onDestroyView. The back
 * icon routes through onClick to handleBack. An AboutUsPresenter is handed to the base class
 * through addPresenters, and initImmersionBar adjusts the status bar font.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.common.mvp.Presenter;
import com.android.common.presenter.AboutUsPresenter;
import com.android.common.immersionbar.ImmersionBar;
import com.android.common.ui.BaseView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseMvpFragment;

import java.util.List;

/**
 * 关于我们
 *
 */
public class AboutUsFragment extends BaseMvpFragment  implements BaseView, View.OnClickListener {

    @BindView(R.id.textView1)
    public TextView tvAppName;
    @BindView(R.id.textView2)
    public TextView tvVersion;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivBack)
    public ImageView ivBack;

    public Unbinder unbinder;
    public AboutUsPresenter presenter;

    /**
     * Attaches an empty Bundle, so getArguments() is non-null even though nothing reads it here.
     */
    public static AboutUsFragment newInstance(){
        Bundle bundle = new Bundle();
        AboutUsFragment aboutUsFragment = new AboutUsFragment();
        aboutUsFragment.setArguments(bundle);
        return aboutUsFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(View view) {
        // Reads the version name of this app's own package through getPackageInfo, not a stored
        // value.
        tvVersion.setText(getVersionName(getActivity()));
        tvTitle.setText("关于我们");

        ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void addPresenters(List<Presenter> presenters) {
        // The base class receives the presenter through this list; the field keeps a reference for
        // this fragment.
        presenter = new AboutUsPresenter(getContext());
        presenters.add(presenter);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Forwards the click to VdsAgent before any handling, so every click on a registered view
        // reaches it.
        VdsAgent.onClick(this, v);

        // Only ivBack registers this listener, so the default branch is never hit by views set up
        // here.
        switch (v.getId()) {
            case R.id.ivBack://返回键
                handleBack();
                break;

            default:
                break;
        }
    }


    /**
     * 获取指定包名应用信息
     *
     * @param context 上下文
     */
    public PackageInfo getPackageInfo(Context context) {
        // Stays null if the lookup throws; the exception is printed and null is returned rather
        // than rethrown.
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * 获取版本名称
     *
     * @param context 上下文
     */
    public String getVersionName(Context context) {
        // Depends on getPackageInfo returning a non-null PackageInfo for the context's own
        // package.
        return getPackageInfo(context).versionName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the view; the Unbinder is kept so onDestroyView
        // can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the base class tears down the view; the null check covers a view that was
        // never bound.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar mImmersionBar=ImmersionBar.with(this);
        // Dark status-bar icons, with 0.2 alpha applied where the device can't show dark icons.
        mImmersionBar.darkFontWithAlpha(true,0.2f);
        mImmersionBar.apply();
    }
}
