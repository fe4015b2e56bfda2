/*
 * Holds a current and an obtained coin count, a video flag, a nested CoinLayoutParams and an
 * IdiomTaskDetail carrying task progress.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

public class IdiomToCoinResponse extends BaseEntity {


    public CoinLayoutParams coinLayoutParam;

    public int currentCoin;

    public int obtainCoin;

    public boolean displayVideo;

    /**
     * The detail's reward list is sorted only if it passed through IdiomTaskDetail.setRewardList;
     * assigning its public rewardList field directly leaves the list in its given order.
     */
    public IdiomTaskDetail idiomCfg;

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public IdiomTaskDetail getIdiomCfg() {
        return idiomCfg;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public boolean isDisplayVideo() {
        return displayVideo;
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

    public void setIdiomCfg(IdiomTaskDetail idiomCfg) {
        this.idiomCfg = idiomCfg;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

}
