/*
 * Shows a full-screen confirm/cancel dialog whose two buttons pass the choice to an optional
 * PermissionDialogListener and then close the dialog. While the dialog is open, each
 * IsAppBackEvent received on the main thread is reported to analytics and the debug log. This
 * reporting stops once a button is pressed, because both buttons clear shouldTrackBack. The dialog
 * drops its EventBus subscription when its view is destroyed.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.common.analytics.Analytics;
import com.android.common.x2.LogGate;
import com.android.common.mvp.Presenter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseMvpDialogFragment;
import com.velverio.sleepwell.bean.event.IsAppBackEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class IfOpenPermissionDialog extends BaseMvpDialogFragment {

    public PermissionDialogListener listener;
    /**
     * True until either button is pressed. onMessageEvent reads it to decide whether leaving the
     * app still counts as leaving from this dialog.
     */
    public boolean shouldTrackBack = true;

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener(View rootView) {
        rootView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The listener runs first, then tracking stops and the dialog closes. With a null
                // listener the dialog just closes. dismissAllowingStateLoss also works after the
                // host has saved its state.
                if (listener != null) listener.cancel();
                shouldTrackBack = false;
                dismissAllowingStateLoss();
            }
        });
        rootView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null) listener.onConfirm();
                shouldTrackBack = false;
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void addPresenters(List<Presenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_if_open_permission;
    }

    @Override
    public void onDestroyView() {
        // The guard skips unregistering when this dialog was never registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IsAppBackEvent event){
        // After a button press the flag is false, so backgrounding is no longer reported from
        // here.
        if(shouldTrackBack){
            Analytics.onEvent("exitAppfromPage",new String[]{"exitAppFrom", "permissionCheckPage","permissionItem","后台运行"});
            LogGate.debug("IsAppBackEvent","IfOpenPermissionDialog");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume so the window stays full screen and centered.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public interface PermissionDialogListener{
        void onConfirm();
        void cancel();
    }
}
