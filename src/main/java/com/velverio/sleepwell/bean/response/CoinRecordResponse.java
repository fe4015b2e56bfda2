/*
 * Holds three coin totals (accumulated, current and today) and a log list, through public fields
 * with matching getters and setters.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

import java.util.List;

public class CoinRecordResponse extends BaseEntity {


    public int accumulatedGoldcoinNumber;//累计获得金币数量

    public int currentGoldcoinNumber;//当前金币数量

    public int todayGoldcoinNumber;//今日金币数量

    /**
     * The element type is Object, so readers must cast each entry; the getter returns this same
     * list reference, and a null stays null.
     */
    public List<Object> record;//金币日志列表

    public int getAccumulatedGoldcoinNumber() {
        return accumulatedGoldcoinNumber;
    }

    public int getCurrentGoldcoinNumber() {
        return currentGoldcoinNumber;
    }

    public List<Object> getRecord() {
        return record;
    }

    public int getTodayGoldcoinNumber() {
        return todayGoldcoinNumber;
    }

    public void setAccumulatedGoldcoinNumber(int accumulatedGoldcoinNumber) {
        this.accumulatedGoldcoinNumber = accumulatedGoldcoinNumber;
    }

    public void setCurrentGoldcoinNumber(int currentGoldcoinNumber) {
        this.currentGoldcoinNumber = currentGoldcoinNumber;
    }

    /**
     * Stores the reference without copying, so later changes to the caller's list show through
     * getRecord.
     */
    public void setRecord(List<Object> record) {
        this.record = record;
    }

    public void setTodayGoldcoinNumber(int todayGoldcoinNumber) {
        this.todayGoldcoinNumber = todayGoldcoinNumber;
    }

}
