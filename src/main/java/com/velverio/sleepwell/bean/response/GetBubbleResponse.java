/*
 * Combines a list of BubbleInfoBean entries with the current bubble id, coin and step counts, a
 * given-step count, an obtained coin amount and a nested CoinLayoutParams. All fields are public
 * and each has a plain getter and setter, so nothing is computed or validated here.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

import java.util.List;

public class GetBubbleResponse extends BaseEntity {


    public CoinLayoutParams coinLayoutParam;//金币布局参数

    public List<BubbleInfoBean> bubbleInfos;

    /**
     * Nothing here ties this id to an entry in bubbleInfos; a caller that looks it up must handle
     * there being no match.
     */
    public int currentBubbleId;

    public int currentCoinNum;

    public int currentStepNum;//当前可领取步数

    public int giveStepNum;

    public int obtainCoin;


    public List<BubbleInfoBean> getBubbleInfos() {
        return bubbleInfos;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentBubbleId() {
        return currentBubbleId;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }

    public int getCurrentStepNum() {
        return currentStepNum;
    }

    public int getGiveStepNum() {
        return giveStepNum;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    /**
     * Keeps the caller's list reference without copying or sorting, unlike
     * IdiomTaskDetail.setRewardList.
     */
    public void setBubbleInfos(List<BubbleInfoBean> bubbleInfos) {
        this.bubbleInfos = bubbleInfos;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public void setCurrentBubbleId(int currentBubbleId) {
        this.currentBubbleId = currentBubbleId;
    }

    public void setCurrentCoinNum(int currentCoinNum) {
        this.currentCoinNum = currentCoinNum;
    }

    public void setCurrentStepNum(int currentStepNum) {
        this.currentStepNum = currentStepNum;
    }

    public void setGiveStepNum(int giveStepNum) {
        this.giveStepNum = giveStepNum;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

}
