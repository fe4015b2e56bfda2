/*
 * Shows a full-screen warning dialog with a highlighted risk phrase and the stored safety score.
 * It reports a show event, plus one event per button press, to analytics. Each event carries
 * whether this was the first show. That value is read once in initView through consumeShowFlag and
 * kept in firstShow, so the click events match the show event. Both buttons close the dialog
 * before passing the choice to an optional NetSafeDialogListener.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.common.mvp.Presenter;
import com.android.common.store.CookieStore;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseMvpDialogFragment;

import java.util.List;

public class NetSafeGuideDialog extends BaseMvpDialogFragment {

    public boolean firstShow;
    public NetSafeDialogListener listener;

    @Override
    public void initView(View view) {
        // 高亮显示
        SpannableString spannableString = new SpannableString("已检测到当前网络有潜在风险，\n建议立即查杀");
        // The span starts at the phrase's index and covers 4 chars, which is the phrase's length.
        // The phrase must stay in the message: otherwise indexOf gives -1 and setSpan rejects the
        // range.
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FF3232")),
                "已检测到当前网络有潜在风险，\n建议立即查杀".indexOf("潜在风险"),
                "已检测到当前网络有潜在风险，\n建议立即查杀".indexOf("潜在风险") + 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        ((TextView) view.findViewById(R.id.tvContent)).setText(spannableString);

        // Example: a score of 85 gives "安全系数:85". The 5-char prefix puts the red span over chars 5
        // to 7, covering only the digits.
        String totalCount = String.valueOf(CookieStore.getSafetyScore());
        SpannableString scoreText = new SpannableString("安全系数:" + totalCount);
        scoreText.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FF3232")),
                "安全系数:".length(),
                "安全系数:".length() + totalCount.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        ((TextView) view.findViewById(R.id.tvScore)).setText(scoreText);
        // Read once per view creation; later events reuse this value rather than asking again.
        firstShow = consumeShowFlag();
        com.android.common.analytics.Analytics.onEvent("SafePopupShow",
                new String[]{"ifFirst", firstShow ? "firstin" : "UnFirstin"});
    }

    @Override
    public void initListener(View rootView) {
        rootView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Dismissal comes before the listener and the analytics event. A null listener
                // still closes the dialog.
                dismissAllowingStateLoss();
                if (listener != null) listener.cancel();
                com.android.common.analytics.Analytics.onEvent("SafePopupLaterClick",
                        new String[]{"ifFirst", firstShow ? "firstin" : "UnFirstin"});
            }
        });
        rootView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismissAllowingStateLoss();
                if (listener != null) listener.onConfirm();
                com.android.common.analytics.Analytics.onEvent("SafePopupUseClick",
                        new String[]{"ifFirst", firstShow ? "firstin" : "UnFirstin"});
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
        return R.layout.fragment_net_safe_guide;
    }

    @Override
    public void onDestroyView() {
        // The guard skips unregistering when the dialog was never registered.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on each resume so the window stays full screen and centered.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public interface NetSafeDialogListener {
        void onConfirm();

        void cancel();
    }
}
