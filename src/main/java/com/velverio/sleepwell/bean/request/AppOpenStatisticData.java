/*
 * Holds three device-identifier strings and an int is_new flag as public fields, with no
 * accessors.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

public class AppOpenStatisticData extends BaseEntity {
    public String androidid;
    public String mac;
    public String imei;
    public int is_new;
}
