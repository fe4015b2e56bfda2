// Stand-in for Tencent Bugly's upgrade client (crashreport_upgrade, not reachable here): see Beta.
package com.tencent.bugly.beta;

/** The upgrade on offer. */
public class UpgradeInfo {
    public String title;
    public String newFeature;
    /** 1 recommended, 2 forced, 3 manual. */
    public int upgradeType;
    public String apkUrl;
}
