/*
 * Asks for notification permission with a cancel button and a positive button, both routed to
 * onViewClicked by the view binding class. Either choice marks the request as asked in CookieStore
 * and closes the dialog. The positive choice first opens the notification settings.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.store.CookieStore;
import com.android.common.util.NotificationUtils;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseDialogFragment;

public class NotificationPermissionDialogFragment extends BaseDialogFragment {

    public TextView tvTitle;

    public TextView tvCancel;

    public TextView tvPositive;

    public LinearLayout llTv;

    @Override
    public int getLayoutId() {
        return R.layout.notification_permission_layout;
    }

    @Override
    public void initView(View view) {
    }

    public void onViewClicked(View view) {
        // The id comes from the clicked view. Any other view falls to default and leaves the
        // dialog open.
        switch (view.getId()) {
            case R.id.tvCancel:
                // Declining records the question as asked too, just as the positive path does.
                CookieStore.setNotificationAsked(true);
                dismissAllowingStateLoss();
                break;
            case R.id.tvPositive:
                NotificationUtils.openNotificationSettings(getActivity());
                CookieStore.setNotificationAsked(true);
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View rootView) {

    }

}
