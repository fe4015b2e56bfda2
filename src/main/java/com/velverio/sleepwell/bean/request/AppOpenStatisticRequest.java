/*
 * Pairs an int etype with a nested AppOpenStatisticData payload, which stays null until it is
 * assigned.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * app打开统计
 */
public class AppOpenStatisticRequest extends BaseEntity {

    public int etype;
    public AppOpenStatisticData data;
}
