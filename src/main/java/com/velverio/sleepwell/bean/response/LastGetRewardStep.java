/*
 * Holds a current coin count, a current step count, an obtained coin amount and a nested
 * CoinLayoutParams, with getters and setters over public fields.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

public class LastGetRewardStep extends BaseEntity {


    public CoinLayoutParams coinLayoutParam;

    public int currentCoinNum;

    /**
     * An int like the other counts; no link to the coin fields is enforced, so steps and coins are
     * set separately.
     */
    public int currentStepNum;

    public int obtainCoin;

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }

    public int getCurrentStepNum() {
        return currentStepNum;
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

    public void setCurrentStepNum(int currentStepNum) {
        this.currentStepNum = currentStepNum;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

}
