/*
 * Wraps a single int reward coin count with a getter and setter; the count defaults to 0 when
 * never set.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

public class NewUserRewardStrategy extends BaseEntity {

    public int rewardCoinCount;

    public int getRewardCoinCount() {
        return rewardCoinCount;
    }

    public void setRewardCoinCount(int rewardCoinCount) {
        this.rewardCoinCount = rewardCoinCount;
    }
}
