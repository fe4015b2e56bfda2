/*
 * Carries the IP, MAC, manufacturer names, a tag and a computer name for a device found on the
 * Wi-Fi connection. These are public fields with plain getters and setters. Because the class
 * implements Serializable, instances can be written out or passed wherever Java serialization is
 * used.
 */
package com.velverio.sleepwell.wifi;

import java.io.Serializable;

/**
 * wifi连接上的设备信息
 */
public class WifiDeviceInfo implements Serializable{
    public String ip;
    public String mac;
    public String manufacture;
    public int tag;
    public String manufactureZh;
    public String computer;

    @Override
    public String toString() {
        // Prints all six fields, including computer, which the five-argument constructor does not
        // set.
        return "WifiDeviceInfo{" +
                "ip='" + ip + '\'' +
                ", mac='" + mac + '\'' +
                ", manufacture='" + manufacture + '\'' +
                ", tag=" + tag +
                ", manufactureZh='" + manufactureZh + '\'' +
                ", computer='" + computer + '\'' +
                '}';
    }

    public String getComputer() {
        return computer;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getManufactureZh() {
        return manufactureZh;
    }

    public int getTag() {
        return tag;
    }

    public void setComputer(String computer) {
        this.computer = computer;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setManufactureZh(String manufactureZh) {
        this.manufactureZh = manufactureZh;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Fills every field except computer, which stays null until setComputer is called.
     */
    public WifiDeviceInfo(String ip, String mac, String manufacture, int tag, String manufactureZh) {
        this.ip = ip;
        this.mac = mac;
        this.manufacture = manufacture;
        this.tag = tag;
        this.manufactureZh = manufactureZh;
    }

    /**
     * Leaves every String field null and tag at 0, so callers must fill values through the
     * setters.
     */
    public WifiDeviceInfo() {
    }
}
