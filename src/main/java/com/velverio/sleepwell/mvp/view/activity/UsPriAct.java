/*
 * Screen showing the bundled user agreement page from the app's assets in a WebView, with a back
 * button that closes it. Unlike the privacy screen, it sets up the immersive status bar inside
 * initView: title bar offset, system-window fitting, dark icons with 0.2 alpha and a transparent
 * navigation bar.
 */
package com.velverio.sleepwell.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.common.mvp.Presenter;
import com.android.common.immersionbar.ImmersionBar;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BsMvpAct;

import java.util.List;

public class UsPriAct extends BsMvpAct {

    public static void start(Context context) {
        Intent intent = new Intent(context, UsPriAct.class);
        // NEW_TASK allows starting from a non-Activity context; SINGLE_TOP avoids stacking a
        // second copy on top of an existing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131492905;
    }

    @Override
    public void addPresenters(List<Presenter> presenters) {
    }

    @Override
    public void initView() {
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_text)).setText(2131689709);
        ImmersionBar config = ImmersionBar.with(this);
        config.titleBar(2131296970);
        config.fitsSystemWindows(true);
        config.darkFontWithAlpha(true, 0.2f);
        config.transparentNavigationBar();
        // None of the settings above take effect until apply runs.
        config.apply();

        WebView webView = findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/user_agreement.html");//本地加载网页
        VdsAgent.loadUrl(webView, "file:///android_asset/user_agreement.html");
        // Installing a WebViewClient keeps link navigation in this WebView; the override returns
        // the default decision unchanged.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });//使用自己的WebViewClient
        webView.getSettings().setDefaultTextEncodingName("utf-8");// 设置编码格式
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
