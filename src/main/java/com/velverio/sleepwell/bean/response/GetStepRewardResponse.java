/*
 * Holds an obtained coin amount, a current coin count and a nested CoinLayoutParams, with no logic
 * beyond getters and setters.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

public class GetStepRewardResponse extends BaseEntity {


    /**
     * May be null when unset, so readers must check it before calling its getters.
     */
    public CoinLayoutParams coinLayoutParam;

    public int currentCoinNum;

    public int obtainCoin;

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public void setCurrentCoinNum(int currentCoinNum) {
        this.currentCoinNum = currentCoinNum;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

}
