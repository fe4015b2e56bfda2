/*
 * Shows a permission description dialog that back and outside taps cannot dismiss, so one of its
 * two buttons must close it. onViewClicked passes the choice to an optional
 * PermissionDescListener. It then dismisses the dialog whichever view was clicked.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseDialogFragment;

public class PermissionDescFragment extends BaseDialogFragment {


    public PermissionDescListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_desc;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Configured before super builds the view. Together the two settings block both back-key
        // and outside-touch dismissal.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // A null listener skips the callback, but the dialog still closes below.
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tvConfirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            default:
                break;
        }
        // Runs for every id, including ones that match neither case.
        dismissAllowingStateLoss();
    }

    public interface PermissionDescListener {
        void onConfirm();

        void onCancel();
    }
}
