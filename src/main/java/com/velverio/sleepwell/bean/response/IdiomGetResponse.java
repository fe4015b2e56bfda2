/*
 * Holds coin counts, a reward amount, a multiple, task progress as current and maximum counts, two
 * video flags and a nested CoinLayoutParams. Every field is public and has a plain getter and
 * setter.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

public class IdiomGetResponse extends BaseEntity {


    public CoinLayoutParams coinLayoutParam;

    public int currentCoin;//当前金币数量

    public boolean displayVideo;//是否显示视频

    public int rewardCoin;

    /**
     * Separate from coinLayoutParam.multiple; nothing here keeps the two in step, so each must be
     * read from its own object.
     */
    public int multiple;

    public int obtainCoin;//获取到的金币数量

    /**
     * No check keeps this within taskMaxCount; code computing progress as current divided by max
     * must guard a max of 0, since 3 / 0 on ints throws ArithmeticException.
     */
    public int taskCurrentCount;

    public int taskMaxCount;

    /**
     * Distinct from displayVideo; the two booleans are set independently and may disagree.
     */
    public boolean watchVideo;

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getMultiple() {
        return multiple;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getRewardCoin() {
        return rewardCoin;
    }

    public int getTaskCurrentCount() {
        return taskCurrentCount;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public boolean isDisplayVideo() {
        return displayVideo;
    }

    public boolean isWatchVideo() {
        return watchVideo;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setDisplayVideo(boolean displayVideo) {
        this.displayVideo = displayVideo;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public void setRewardCoin(int rewardCoin) {
        this.rewardCoin = rewardCoin;
    }

    public void setTaskCurrentCount(int taskCurrentCount) {
        this.taskCurrentCount = taskCurrentCount;
    }

    public void setTaskMaxCount(int taskMaxCount) {
        this.taskMaxCount = taskMaxCount;
    }

    public void setWatchVideo(boolean watchVideo) {
        this.watchVideo = watchVideo;
    }
}
