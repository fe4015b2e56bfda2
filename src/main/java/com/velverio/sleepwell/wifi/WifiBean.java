/*
 * Holds one Wi-Fi network's name, signal level, connection state, capabilities, link speed and
 * address as public fields with matching getters and setters. Copies are made with clone. Lists of
 * beans sort with compareTo, which looks only at levelValue and puts higher values first.
 */
package com.velverio.sleepwell.wifi;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * WIFI信息
 */
public class WifiBean extends BaseEntity implements Comparable<WifiBean>,Cloneable{
    public String wifiName;//名称
    public int level;//等级
    /**
     * This is the only field compareTo reads, so two beans with equal levelValue compare as 0
     * whatever their other fields hold.
     */
    public int levelValue;//信号强度的值(用于计算排序)
    public String state;//链接状态
    public String capabilities;//类型
    public String linkSpeed;//连接网速
    public String idAddress;//连接的id地址

    public String getCapabilities() {
        return capabilities;
    }

    public String getIdAddress() {
        return idAddress;
    }

    public int getLevel() {
        return level;
    }

    public int getLevelValue() {
        return levelValue;
    }

    public String getLinkSpeed() {
        return linkSpeed;
    }

    public String getState() {
        return state;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setIdAddress(String idAddress) {
        this.idAddress = idAddress;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelValue(int levelValue) {
        this.levelValue = levelValue;
    }

    public void setLinkSpeed(String linkSpeed) {
        this.linkSpeed = linkSpeed;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    @Override
    public String toString() {
        return "WifiBean{" +
                "wifiName='" + wifiName + '\'' +
                ", level='" + level + '\'' +
                ", levelValue=" + levelValue +
                ", state='" + state + '\'' +
                ", capabilities='" + capabilities + '\'' +
                ", linkSpeed='" + linkSpeed + '\'' +
                ", idAddress='" + idAddress + '\'' +
                '}';
    }

    @Override
    public WifiBean clone() throws CloneNotSupportedException {
        // Object.clone already copies every field. The setter calls below store each copied value
        // back into the same field, so the copy holds the same String references as the original.
        WifiBean wifiBean = (WifiBean) super.clone();
        wifiBean.setWifiName(wifiBean.getWifiName());
        wifiBean.setLevelValue(wifiBean.getLevelValue());
        wifiBean.setLevel(wifiBean.getLevel());
        wifiBean.setCapabilities(wifiBean.getCapabilities());
        wifiBean.setLinkSpeed(wifiBean.getLinkSpeed());
        wifiBean.setIdAddress(wifiBean.getIdAddress());
        wifiBean.setState(wifiBean.getState());
        return wifiBean;
    }

    @Override
    public int compareTo(WifiBean another) {
        int lev_a = this.getLevelValue();
        int lev_b = another.getLevelValue();
        // Subtracting in this order sorts in descending order. For example, this.levelValue 80 and
        // another.levelValue 50 give 50 - 80 = -30, so this bean sorts first.
        return lev_b - lev_a;
    }

}
