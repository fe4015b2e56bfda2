/*
 * Static store for the most recent package size figures. PkgSizeObserver is a binder callback that
 * writes the cache, data and code sizes into the shared static fields each time a size query
 * completes, and the static getters read them back. Each result overwrites the previous one, so
 * the fields hold whichever package reported last.
 */
package com.velverio.sleepwell.manager;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.RemoteException;

public class GetInstallSoftwaresManager {
    /**
     * Static and shared by all observers; the values come from PackageStats, which reports sizes
     * in bytes.
     */
    public static long cacheSize;
    public static long dataSize;
    public static long codeSize;

    public static long getCacheSize() { return cacheSize; }

    public static long getDataSize() {return dataSize;}

    public static long getCodeSize() {return codeSize;}

    /**
     * Each setter returns the value it just stored: setCacheSize(4096) stores 4096 and returns
     * 4096.
     */
    public static long setCacheSize(long cacheSize) {
        GetInstallSoftwaresManager.cacheSize = cacheSize;
        return cacheSize;
    }

    public static long setDataSize(long dataSize) {
        GetInstallSoftwaresManager.dataSize = dataSize;
        return dataSize;
    }

    public static long setCodeSize(long codeSize) {
        GetInstallSoftwaresManager.codeSize = codeSize;
        return codeSize;
    }

    public static long totalSize(long totalSize) {
        return totalSize;
    }

    public static class PkgSizeObserver extends IPackageStatsObserver.Stub {
        /***
         * 用来获取APK包的真实大小，这个方法每获取一个应用程序的大小，就会执行一次
         * @param pStats
         * @param succeded
         */
        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean succeded) throws RemoteException {
            setCacheSize(pStats.cacheSize);
            setDataSize(pStats.dataSize);
            setCodeSize(pStats.codeSize);
            totalSize(getCacheSize() + getDataSize() + getCodeSize());
        }
    }
}
