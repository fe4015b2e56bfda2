/*
 * Holds an obtained coin amount, a current coin count and a nested CoinLayoutParams, with the same
 * fields as GetStepRewardResponse.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

public class NewUserRewardResponse extends BaseEntity {


    /**
     * Null until set; its multiple and activeCoin must be read from this nested object, not from
     * the outer response.
     */
    public CoinLayoutParams coinLayoutParam;

    public int currentCoinNum;

    public int obtainCoin;//获取的金币数量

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
