package com.velverio.sleepwell.update;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import com.android.common.event.UpdateDialogCloseEvent;
import com.android.common.util.ToastUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.velverio.sleepwell.R;

/**
 * Update prompt driven by Bugly's upgrade info. It cannot be cancelled by back or outside taps,
 * and it tracks download progress in place of the button.
 */
public class AppUpdateDialog extends DialogFragment implements View.OnClickListener {

    public TextView featureText, titleText, downloadButton, progressText;
    public ImageView closeButton;
    public ProgressBar progressBar;
    public RelativeLayout progressLayout;

    public UpgradeInfo upgradeInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.app_update_dialog_theme);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Upgrade info can be missing, for example after the process was recreated. The dialog
        // then closes itself, and no view is built.
        upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_tt_update, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the download listener so its callbacks no longer touch views of a destroyed
        // layout.
        Beta.unregisterDownloadListener();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tt_update_closeBtn:
                // The close event is posted before dismissing, so listeners learn the prompt was
                // declined.
                EventBus.getDefault().post(new UpdateDialogCloseEvent());
                dismissAllowingStateLoss();
                break;
            case R.id.tt_update_update_btn:
                // Starting the download again after a failure reuses this same button, now
                // labelled for retry.
                Beta.startDownload();
                break;
        }
    }

    public final void bindViews(View view) {
        // 初始化View
        featureText = view.findViewById(R.id.tt_update_feature_text);
        titleText = view.findViewById(R.id.tt_update_title_txt);
        downloadButton = view.findViewById(R.id.tt_update_update_btn);
        progressBar = view.findViewById(R.id.tt_update_progress);
        progressText = view.findViewById(R.id.tt_update_progress_text);
        progressLayout = view.findViewById(R.id.tt_update_progress_layout);
        closeButton = view.findViewById(R.id.tt_update_closeBtn);
        downloadButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Upgrade type 2 hides the close button, leaving the user only the update action.
        if (upgradeInfo.upgradeType == 2) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }

        // 设置数据
        titleText.setText(upgradeInfo.title);
        featureText.setText(upgradeInfo.newFeature);
        // Registered on each view bind and removed in onDestroyView, so at most one listener is
        // tied to the live views.
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                if (downloadTask.getStatus() == DownloadTask.DOWNLOADING) {
                    // The swap to the progress layout happens only once, on the first downloading
                    // callback.
                    if (downloadButton.getVisibility() == View.VISIBLE) {
                        downloadButton.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(downloadButton, View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(progressLayout, View.VISIBLE);
                    }
                    // Lengths are cast to int for the ProgressBar. Values past Integer.MAX_VALUE
                    // would wrap.
                    progressBar.setMax((int) downloadTask.getTotalLength());
                    progressBar.setProgress((int) downloadTask.getSavedLength());
                    // Integer percentage, for example 3,500,000 of 10,000,000 bytes gives 35. A
                    // total length of 0 (not known yet) shows 0.
                    long percent = downloadTask.getTotalLength() == 0 ? 0 : downloadTask.getSavedLength() * 100 / downloadTask.getTotalLength();
                    progressText.setText(percent + "%");
                }
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                // The button comes back so the user can tap it to install the finished download.
                downloadButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(downloadButton, View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressLayout, View.GONE);
                downloadButton.setText("下载完成,点击安装");
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int code, String message) {
                ToastUtils.show("下载失败");
                downloadButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(downloadButton, View.VISIBLE);
                downloadButton.setText("重新下载");
                progressLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressLayout, View.GONE);
            }
        });
    }
}
