/*
 * Shows a PopupInfo's content in a full-screen dialog with no dimming and a single confirm button.
 * show() returns any dialog already added under the same key-based tag; otherwise it creates a new
 * one, sets its PopupInfo and then shows it. A forced popup cannot be cancelled, and its button
 * posts a PushConfirmEvent on the EventBus instead of dismissing. Without a forced popup, the
 * button simply dismisses the dialog.
 */
package com.velverio.sleepwell.mvp.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.common.analytics.Analytics;
import org.greenrobot.eventbus.EventBus;
import com.android.common.event.PopupInfo;
import com.android.common.event.PushConfirmEvent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseDialogFragment;

public class PushDialog extends BaseDialogFragment {

    public PopupInfo popupInfo;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_push;
    }

    @Override
    public void initView(final View view) {
        //监听返回按钮
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        // popupInfo is a plain field rather than a fragment argument, so it is null when the
        // system rebuilds the fragment; the null checks then give a cancelable dialog with empty
        // text.
        if (popupInfo != null && popupInfo.isForced()) {//不能取消对话框
            setCancelable(false);
        }
        // Logged each time the view is initialised.
        Analytics.trackEvent("PushPopupShow");
        ((TextView) view.findViewById(R.id.tv_content)).setText(popupInfo != null ? popupInfo.getContent() : null);
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A forced popup is not dismissed here; the button only posts the event.
                if (popupInfo != null && popupInfo.isForced()) {
                    EventBus.getDefault().post(new PushConfirmEvent());
                } else {
                    // dismissAllowingStateLoss avoids the exception a plain dismiss throws once
                    // the activity state has been saved.
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Match-parent size together with a zero dimAmount makes the window cover the
                // screen without darkening what lies behind it.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.dimAmount = 0.0f;
                window.setAttributes(windowParams);
            }
            // Applied to the Dialog itself, so touches outside the content and the cancel path are
            // also blocked when the popup is forced.
            if (popupInfo != null && popupInfo.isForced()) {//不能点击外部任意一个地方消失对话框
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }
        }
    }

    public static PushDialog show(FragmentActivity activity, PopupInfo popupInfo, String key) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The tag is "stop_service_dialog" plus key, so at most one dialog exists per key; a
        // repeat call with the same key returns the existing dialog and ignores the new popupInfo.
        Fragment instance = manager.findFragmentByTag("stop_service_dialog" + key);
        if (instance instanceof PushDialog) {//相同的对话框已经显示出来了
            return (PushDialog) instance;
        }
        PushDialog fragment = new PushDialog();
        fragment.popupInfo = popupInfo;
        String tag = "stop_service_dialog" + key;
        fragment.show(manager, tag);
        // Reports the shown fragment to the VdsAgent analytics agent after the real show.
        VdsAgent.showDialogFragment(fragment, manager, tag);
        return fragment;
    }
}
