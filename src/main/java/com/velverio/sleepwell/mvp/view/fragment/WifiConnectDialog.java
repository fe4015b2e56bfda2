/*
 * Asks for the password of one Wi-Fi network and hands the name and password to an
 * OnConnectListener. The network comes from the WifiBean stored in the arguments under key_bean.
 * The caller must also set listener, since attemptConnect calls it and closes the dialog only when
 * both are present. Clicks reach onClick through WifiConnectDialog_ViewBinding, and each popup
 * action is logged with Analytics.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.android.common.analytics.Analytics;
import com.android.common.util.DensityUtil;
import com.android.common.util.ToastUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseDialogFragment;
import com.velverio.sleepwell.wifi.WifiBean;

/**
 * 输入wifi密码连接wifi
 */
public class WifiConnectDialog extends BaseDialogFragment {

    public EditText mEtPwd;
    public TextView mTvWifiName;

    public WifiBean wifiBean;

    public interface OnConnectListener {

        void onConnect(String wifiName, String pwd);

    }

    /**
     * Must be assigned by the caller; if it is left null, a valid password is accepted but nothing
     * happens and the dialog stays open.
     */
    public OnConnectListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fra_wifi_connect;
    }

    @Override
    public void initView(View rootView) {
        getDialog().setCanceledOnTouchOutside(false);
        wifiBean = getWifiBean();
        if (wifiBean != null) {
            mTvWifiName.setText(wifiBean.getWifiName());
        }
        Analytics.onEvent("wifiConnPopupShow");
    }

    public final void attemptConnect() {
        if (TextUtils.isEmpty(getPassword())) {
            ToastUtils.show("请输入密码");
            return;
        }
        // Counts the trimmed text, so "  abc1234 " becomes 7 characters and is rejected, while
        // exactly 8 passes.
        if (getPassword().length() < 8) {
            ToastUtils.show("请输入大于8位的密码");
            return;
        }
        if (wifiBean != null && listener != null) {
            listener.onConnect(wifiBean.getWifiName(), getPassword());
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Integer division runs first: a screen width of 1080 gives 1080 / 5 * 4 = 864.
                window.setLayout(DensityUtil.getScreenWidth(getContext()) / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                Analytics.onEvent("wifiConnPopupCancel");
                break;
            case R.id.tv_connect:
                attemptConnect();
                // Logged after attemptConnect whatever its outcome, including a rejected password.
                Analytics.onEvent("wifiConnPopupConn");
                break;
        }
    }

    public final WifiBean getWifiBean() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Returns null when the key is absent; initView then leaves the name label as laid
            // out.
            return (WifiBean) bundle.getSerializable("key_bean");
        }
        return null;
    }

    public final String getPassword() {
        return mEtPwd.getText().toString().trim();
    }


}
