/*
 * Shows a non-cancelable consent dialog for the user agreement and privacy policy. Its text views
 * are wired by UserAgreementPrivacyFragment_ViewBinding to onViewClicked, and the checkbox
 * listener keeps the agreed flag and the agree button's look in step. Agreeing is accepted only
 * while the box is checked; it records consent in CookieStore, posts AgreementEvent(true) and
 * closes the dialog, while declining shows a toast and posts AgreementEvent(false) without closing
 * it. The back key finishes the host activity instead of dismissing.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.agreement.AgreementEvent;
import org.greenrobot.eventbus.EventBus;
import com.android.common.store.CookieStore;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseDialogFragment;
import com.velverio.sleepwell.mvp.view.activity.SecPriAct;
import com.velverio.sleepwell.mvp.view.activity.UsPriAct;

public class UserAgreementPrivacyFragment extends BaseDialogFragment {
    public TextView tvUserAgreement;
    public TextView tvPrivacy;
    public TextView tvDisAgreement;
    public TextView tvAgreement;
    public CheckBox mCbCheck;
    /**
     * Mirrors the checkbox and starts false, so an untouched dialog rejects the agree button.
     */
    public boolean agreed;
    public static UserAgreementPrivacyFragment newInstance(boolean isFirstAgree){
        return new UserAgreementPrivacyFragment();
    }
    @Override
    public void initView(View rootView) {
    }

    @Override
    public void initListener(View rootView) {
        mCbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                agreed = isChecked;
                // White text on bg_btn_agree when checked, grey #c1c1c1 on bg_btn_disagree when
                // not, so the button's style follows agreed.
                tvAgreement.setTextColor(Color.parseColor(isChecked ? "#FFFFFF" : "#c1c1c1"));
                tvAgreement.setBackground(getActivity().getResources().getDrawable(isChecked ? R.drawable.bg_btn_agree : R.drawable.bg_btn_disagree));
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With setCancelable(false), outside taps and the default back handling cannot close the
        // dialog; dismissAllowingStateLoss after agreeing is the only way this class closes it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Installed again on every resume, replacing the previous listener.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Consumes back by closing the whole activity, since the dialog itself cannot
                    // be cancelled.
                    getActivity().finish();
                    return true;
                }
                return false;//默认返回 false
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_user_agreement_privacy;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                UsPriAct.start(getActivity());
                break;
            case R.id.tv_privacy:
                SecPriAct.start(getActivity());
                break;
            case R.id.tv_dis_agreement:
                Toast disagreeToast = Toast.makeText(getContext(),getResources().getString(R.string.usri_disagree_then_exit),Toast.LENGTH_SHORT);
                disagreeToast.show();
                VdsAgent.showToast(disagreeToast);
                // The dialog stays open; whoever subscribes to AgreementEvent decides what happens
                // next.
                EventBus.getDefault().post(new AgreementEvent(false));
                break;
            case R.id.tv_agreement:
                // The checkbox state gates consent: the store write and the event happen only on
                // this path.
                if (agreed) {
                    //记录为已经同意用户协议和隐私政策
                    CookieStore.save("Agree");
                    EventBus.getDefault().post(new AgreementEvent(true));
                    dismissAllowingStateLoss();
                } else {
                    Toast checkToast = Toast.makeText(getContext(),"请确认已阅读《用户协议》及《隐私政策》",Toast.LENGTH_SHORT);
                    checkToast.show();
                    VdsAgent.showToast(checkToast);
                }

                break;
        }
    }
}
