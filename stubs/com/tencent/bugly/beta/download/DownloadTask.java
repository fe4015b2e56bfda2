// Stand-in for Tencent Bugly's upgrade client (crashreport_upgrade, not reachable here): see Beta.
package com.tencent.bugly.beta.download;

import java.io.File;

/** One download of the upgrade's file: its state, and the bytes saved of the total (0 while not known). */
public class DownloadTask {
    public static final int INIT = 0;
    public static final int COMPLETE = 1;
    public static final int DOWNLOADING = 2;
    public static final int FAILED = 5;

    public final String url;
    public final File saveFile;
    public volatile int status = INIT;
    public volatile long savedLength;
    public volatile long totalLength;

    public DownloadTask(String url, File saveFile) {
        this.url = url;
        this.saveFile = saveFile;
    }

    public int getStatus() {
        return status;
    }

    public long getSavedLength() {
        return savedLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public File getSaveFile() {
        return saveFile;
    }

    /** The task as it is now, for a progress report that is read later on the main thread. */
    public DownloadTask snapshot() {
        DownloadTask copy = new DownloadTask(url, saveFile);
        copy.status = status;
        copy.savedLength = savedLength;
        copy.totalLength = totalLength;
        return copy;
    }
}
