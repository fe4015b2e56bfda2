/*
 * Holds update configuration: a minimum and a newest version, each as a name string and an int
 * code, plus a download URL, a force flag and formCache. The getters and setters read and write
 * the public fields directly, except the description getter, which splits the stored text into a
 * new list on each call.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class AppUpdateInfo extends BaseEntity implements Serializable{

    public int cfgId;
    public String cfgName;
    public String minVersion;
    public int minVersionCode;
    public String newestVersion;
    public int newestVersionCode;
    public String newestVersionDesc;//各条描述以"#####"分隔
    public String newestVersionUrl;
    public boolean forceUpdate;
    public boolean formCache;

    public int getCfgId() {
        return cfgId;
    }

    public String getCfgName() {
        return cfgName;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public String getNewestVersion() {
        return newestVersion;
    }

    public int getNewestVersionCode() {
        return newestVersionCode;
    }

    /**
     * Splits on the literal "#####" and wraps the array in a fixed-size list, so add or remove
     * throws UnsupportedOperationException; trailing empty pieces are dropped, e.g. "a#####b#####"
     * gives [a, b]. newestVersionDesc must be set first, since a null field throws
     * NullPointerException.
     */
    public List<String> getNewestVersionDesc() {
        return Arrays.asList(newestVersionDesc.split("#####"));
    }

    public String getNewestVersionUrl() {
        return newestVersionUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isFormCache() {
        return formCache;
    }

    public void setCfgId(int cfgId) {
        this.cfgId = cfgId;
    }

    public void setCfgName(String cfgName) {
        this.cfgName = cfgName;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setFormCache(boolean formCache) {
        this.formCache = formCache;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setMinVersionCode(int minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public void setNewestVersion(String newestVersion) {
        this.newestVersion = newestVersion;
    }

    public void setNewestVersionCode(int newestVersionCode) {
        this.newestVersionCode = newestVersionCode;
    }

    /**
     * Stores the raw joined text; splitting happens only when the getter reads it.
     */
    public void setNewestVersionDesc(String newestVersionDesc) {
        this.newestVersionDesc = newestVersionDesc;
    }

    public void setNewestVersionUrl(String newestVersionUrl) {
        this.newestVersionUrl = newestVersionUrl;
    }
}
