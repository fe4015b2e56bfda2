/*
 * Dialog shown after a permission check that offers skip and continue. Either button calls the
 * caller's ConfirmListener, clears enabled and dismisses. Until then, each IsAppBackEvent received
 * over EventBus logs one or two exit analytics events, chosen by exitType. onResume stretches the
 * dialog window to full screen, and onDestroyView drops the EventBus subscription.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.common.analytics.Analytics;
import com.android.common.mvp.Presenter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.android.common.x2.LogGate;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseMvpDialogFragment;
import com.velverio.sleepwell.bean.event.IsAppBackEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AfterPermissionCheckDialogFragment extends BaseMvpDialogFragment {

    /**
     * Set by the caller and read only in onMessageEvent to pick the permissionItem label; values
     * outside -1, 32, 100 and 999 log no event.
     */
    public int exitType;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_after_permission_check;
    }

    @Override
    public void initData() {
    }

    /**
     * Cleared once the user picks a button, so later app-back events after that choice are not
     * logged as exits from this page.
     */
    public boolean enabled = true;

    @Override
    public void initListener(View view) {
        view.findViewById(R.id.tv_perSkip).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, both buttons do nothing and the dialog stays open.
                if (listener != null) {
                    listener.cancel();
                    enabled = false;
                    // Unlike dismiss(), this does not throw if the host has already saved its
                    // state.
                    AfterPermissionCheckDialogFragment.this.dismissAllowingStateLoss();
                }
            }
        });
        view.findViewById(R.id.tv_per_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onConfirm();
                    enabled = false;
                    AfterPermissionCheckDialogFragment.this.dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The subscription must end with the view, so app-back events stop reaching a dialog whose
        // view is gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void addPresenters(List<Presenter> presenters) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IsAppBackEvent event) {
        if (enabled) {
            switch (exitType) {
                // -1 logs background_run and 32 logs lock_screen; 100 logs two separate events
                // (background_show, then lock_screen); 999 logs one event with both combined as
                // background_show|lock_screen.
                case -1:
                    Analytics.logEvent("exitAppfromPage", new String[]{
                            "exitAppFrom","permissionRetainPage",
                            "permissionItem","background_run"
                    });
                    break;
                case 32:
                    Analytics.logEvent("exitAppfromPage", new String[]{
                            "exitAppFrom","permissionRetainPage",
                            "permissionItem","lock_screen"
                    });
                    break;
                case 100:
                    Analytics.logEvent("exitAppfromPage", new String[]{
                            "exitAppFrom","permissionRetainPage",
                            "permissionItem","background_show"
                    });
                    Analytics.logEvent("exitAppfromPage", new String[]{
                            "exitAppFrom","permissionRetainPage",
                            "permissionItem","lock_screen"
                    });
                    break;
                case 999:
                    Analytics.logEvent("exitAppfromPage", new String[]{
                            "exitAppFrom","permissionRetainPage",
                            "permissionItem","background_show|lock_screen"
                    });
                    break;
            }
            // Runs for any exitType while enabled, including values that matched no case.
            LogGate.debug("IsAppBackEvent", "AfterPermissionCheckDialogFragment");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog() is non-null once the dialog is showing, which is why sizing happens in
        // onResume and not earlier.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // MATCH_PARENT in both directions overrides the dialog window's default size.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
    }

    public interface ConfirmListener {
        void onConfirm();
        void cancel();
    }

    /**
     * Must be assigned before the user clicks, or both buttons are ignored.
     */
    public ConfirmListener listener;
}
