// Stand-in for Tencent Bugly's upgrade client `Beta` (crashreport_upgrade). Its answers come from Tencent's
// service, which can't be reached or rebuilt here, so the upgrade on offer is read from settings (system
// properties), and its file is downloaded over OkHttp from where the setting points (this machine):
//   bugly.upgrade.apkUrl       the upgrade's file; while it is unset no upgrade is on offer
//   bugly.upgrade.title, bugly.upgrade.newFeature, bugly.upgrade.upgradeType (1 recommended, 2 forced, 3 manual)
// The file goes to the external storage's Download folder. The one download listener hears of progress, end
// and failure on the main thread. Starting a download that has completed installs its file through the app's
// FileProvider (authority <package>.fileProvider), as Bugly does.
package com.tencent.bugly.beta;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Beta {
    public static final String SETTING = "bugly.upgrade.";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static DownloadListener downloadListener;
    private static DownloadTask task;

    /** The upgrade on offer, or null when there is none. */
    public static UpgradeInfo getUpgradeInfo() {
        String apkUrl = System.getProperty(SETTING + "apkUrl", "");
        if (apkUrl.isEmpty()) {
            return null;
        }
        UpgradeInfo info = new UpgradeInfo();
        info.apkUrl = apkUrl;
        info.title = System.getProperty(SETTING + "title", "");
        info.newFeature = System.getProperty(SETTING + "newFeature", "");
        info.upgradeType = Integer.parseInt(System.getProperty(SETTING + "upgradeType", "1"));
        return info;
    }

    public static synchronized void registerDownloadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    public static synchronized void unregisterDownloadListener() {
        downloadListener = null;
    }

    /**
     * Starts downloading the upgrade on offer (again after a failure); a download under way goes on, a
     * completed one is installed.
     */
    public static synchronized DownloadTask startDownload() {
        UpgradeInfo info = getUpgradeInfo();
        if (info == null) {
            return null;
        }
        if (task != null && task.url.equals(info.apkUrl)) {
            if (task.status == DownloadTask.DOWNLOADING) {
                return task;
            }
            if (task.status == DownloadTask.COMPLETE && task.saveFile.exists()) {
                install(task.saveFile);
                return task;
            }
        }
        String name = Uri.parse(info.apkUrl).getLastPathSegment();
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        task = new DownloadTask(info.apkUrl, new File(dir, name == null ? "upgrade.apk" : name));
        task.status = DownloadTask.DOWNLOADING;
        final DownloadTask started = task;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(started);
            }
        }, "bugly-download").start();
        return task;
    }

    private static void download(final DownloadTask task) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(task.url).build()).execute()) {
            if (!response.isSuccessful()) {
                failed(task, response.code(), "HTTP " + response.code());
                return;
            }
            ResponseBody body = response.body();
            task.totalLength = Math.max(body.contentLength(), 0);
            task.saveFile.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(task.saveFile)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    task.savedLength += n;
                    final DownloadTask progress = task.snapshot();
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            listener().onReceive(progress);
                        }
                    });
                }
            }
            task.status = DownloadTask.COMPLETE;
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener().onCompleted(task);
                }
            });
        } catch (IOException e) {
            failed(task, -1, String.valueOf(e.getMessage()));
        }
    }

    private static void failed(final DownloadTask task, final int code, final String message) {
        task.status = DownloadTask.FAILED;
        deliver(new Runnable() {
            @Override
            public void run() {
                listener().onFailed(task, code, message);
            }
        });
    }

    /** Runs a report on the main thread, for the listener registered by then, if any. */
    private static void deliver(final Runnable report) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener() != null) {
                    report.run();
                }
            }
        });
    }

    private static synchronized DownloadListener listener() {
        return downloadListener;
    }

    /** Opens the system installer on the file. Bugly has the context from its init; here, the running app. */
    private static void install(File file) {
        Application app = ActivityThread.currentApplication();
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        app.startActivity(intent);
    }
}
