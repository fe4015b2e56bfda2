/*
 * Holds a current and an obtained coin count, a nested CoinLayoutParams and a list of TaskResponse
 * entries, exposed through plain getters and setters.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

import java.util.List;

public class InstallAppTaskResponse extends BaseEntity {


    public CoinLayoutParams coinLayoutParam;

    public int currentCoin;//当前金币数量

    /**
     * Stored as given without copying, so a null list stays null and later changes to the caller's
     * list show through getDetailParamList.
     */
    public List<TaskResponse> detailParamList;//任务列表

    public int obtainCoin;//获取的金币数量

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public List<TaskResponse> getDetailParamList() {
        return detailParamList;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setDetailParamList(List<TaskResponse> detailParamList) {
        this.detailParamList = detailParamList;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

}
