/*
 * A dialog that cannot be cancelled, which passes a tap on one view of its layout to a
 * caller-supplied listener. onCreateView blocks dismissal by back press and by outside touch, and
 * logs a show event. initView attaches the tap handler, which logs a click event and forwards the
 * tap only when clickListener is set.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.analytics.Analytics;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.base.BaseDialogFragment;

public class PermissionHintFragment extends BaseDialogFragment {
    /**
     * The caller sets this. While it is null, taps do nothing and no click event is tracked.
     */
    public View.OnClickListener clickListener;

    @Override
    public int getLayoutId() {
        return 2131492982;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initView(View view) {
        view.findViewById(2131297122).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View clickedView) {
                VdsAgent.onClick(this, clickedView);
                if (PermissionHintFragment.this.clickListener != null) {
                    Analytics.trackEvent("permissionPopClick");
                    PermissionHintFragment.this.clickListener.onClick(clickedView);
                }
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        // getDialog() is dereferenced directly, so the fragment must be shown as a dialog. Each
        // onCreateView call logs the show event again.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        Analytics.trackEvent("permissionPopShow");
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }
}
