/*
 * Screen showing the bundled privacy page from the app's assets in a WebView. It sits under a
 * title bar whose back button closes it and a status bar set to dark icons.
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

public class SecPriAct extends BsMvpAct {

    public static void start(Context context) {
        Intent intent = new Intent(context, SecPriAct.class);
        // NEW_TASK lets start be called with a non-Activity context; SINGLE_TOP reuses the
        // instance when it is already on top instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131492902;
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
                // The click is reported to VdsAgent before the screen finishes.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_text)).setText(2131689708);

        WebView webView = findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/privacy.html");//本地加载网页
        // The same asset URL is passed to VdsAgent after the WebView is told to load it.
        VdsAgent.loadUrl(webView, "file:///android_asset/privacy.html");
        // Setting a WebViewClient keeps followed links inside this WebView rather than handing
        // them to an external browser; the override only returns the default result.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.getSettings().setDefaultTextEncodingName("utf-8");// 设置编码格式
    }

    @Override
    public void initStatusBar() {
        ImmersionBar config = ImmersionBar.with(this);
        config.titleBar(2131296970);
        config.darkFont(true);
        config.apply();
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
