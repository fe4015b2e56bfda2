/*
 * Carries the same three coin totals as CoinRecordResponse, but groups the log entries by String
 * key in a TreeMap.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

import java.util.List;
import java.util.TreeMap;

public class GetCoinDataResponse extends BaseEntity {


    public int accumulatedGoldcoinNumber;//累计获得金币数量

    public int currentGoldcoinNumber;//当前金币数量

    public int todayGoldcoinNumber;//今日金币数量

    /**
     * A TreeMap iterates keys in String order, character by character, so "10" comes before "9";
     * with natural ordering it also throws NullPointerException when a null key is put.
     */
    public TreeMap<String, List<Object>> record;//金币日志列表

    public int getAccumulatedGoldcoinNumber() {
        return accumulatedGoldcoinNumber;
    }

    public int getCurrentGoldcoinNumber() {
        return currentGoldcoinNumber;
    }

    public TreeMap<String, List<Object>> getRecord() {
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
     * The parameter type is TreeMap, so a HashMap must be copied into one before it can be stored.
     */
    public void setRecord(TreeMap<String, List<Object>> record) {
        this.record = record;
    }

    public void setTodayGoldcoinNumber(int todayGoldcoinNumber) {
        this.todayGoldcoinNumber = todayGoldcoinNumber;
    }

}
