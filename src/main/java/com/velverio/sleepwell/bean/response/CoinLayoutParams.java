/*
 * Groups the coin amount, an incentive-video flag and a multiplier that several reward responses
 * nest as their coinLayoutParam field.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

public class CoinLayoutParams extends BaseEntity {

    public int activeCoin;
    public boolean displayIncentiveVideo;
    /**
     * An int, so no fractional multiple can be stored; it defaults to 0 when unset.
     */
    public int multiple;

    public int getActiveCoin() {
        return activeCoin;
    }

    public int getMultiple() {
        return multiple;
    }

    public boolean isDisplayIncentiveVideo() {
        return displayIncentiveVideo;
    }

    public void setActiveCoin(int activeCoin) {
        this.activeCoin = activeCoin;
    }

    public void setDisplayIncentiveVideo(boolean displayIncentiveVideo) {
        this.displayIncentiveVideo = displayIncentiveVideo;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }
}
