// Stand-in for Tencent Bugly's upgrade client (crashreport_upgrade, not reachable here): see Beta.
package com.tencent.bugly.beta.download;

/** Hears of a download's progress, end and failure, on the main thread. */
public interface DownloadListener {
    void onReceive(DownloadTask task);

    void onCompleted(DownloadTask task);

    void onFailed(DownloadTask task, int code, String message);
}
