/*
 * Entry screen that gates the app on the stored agreement value. An empty value shows a
 * non-cancelable agreement dialog; otherwise the main screen opens. Agreement reported later
 * through the event bus also opens it.
 */
package com.velverio.sleepwell.mvp.view.activity;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.android.common.agreement.AgreementEvent;
import org.greenrobot.eventbus.Subscribe;
import com.android.common.mvp.Presenter;
import com.android.common.store.CookieStore;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.velverio.sleepwell.base.BsMvpAct;
import com.velverio.sleepwell.mvp.view.fragment.UserAgreementPrivacyFragment;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SpAct extends BsMvpAct {

    @Override
    public int getLayoutId() {
        return 2131492903;
    }

    @Override
    public void addPresenters(List<Presenter> presenters) {

    }

    @Override
    public void initView() {
        if (TextUtils.isEmpty(CookieStore.getAgreement())) {
            DialogFragment fragment = UserAgreementPrivacyFragment.newInstance(true);
            // Not cancelable, so back or an outside tap cannot dismiss the dialog without a
            // choice.
            fragment.setCancelable(false);
            FragmentManager fm = getSupportFragmentManager();
            fragment.show(fm, "userAgreementPrivacyFragment");
            VdsAgent.showDialogFragment(fragment, fm, "userAgreementPrivacyFragment");
        } else {
            // Reached only with a non-empty stored value, which is overwritten with Agree.
            CookieStore.setAgreement("Agree");
            goToMain();
        }
    }

    public void goToMain() {
        startActivity(new Intent(this, ManAct.class));
        // Finishing keeps this screen out of the back stack behind the main screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAgreeEvent(AgreementEvent event) {
        // A declined event is ignored, and this screen stays open.
        if (event.isAgreed()) {
            goToMain();
        }
    }
}
