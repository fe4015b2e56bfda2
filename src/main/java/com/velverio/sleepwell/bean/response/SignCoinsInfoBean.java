/*
 * Holds a coin amount, a day count and a reward-double flag, each a public field with a plain
 * getter and setter.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

public class SignCoinsInfoBean extends BaseEntity{

    public int coin;
    public int days;
    /**
     * Only a flag; no doubled coin value is computed here.
     */
    public boolean rewardDouble;

    public int getCoin() {
        return coin;
    }

    public int getDays() {
        return days;
    }

    public boolean isRewardDouble() {
        return rewardDouble;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setRewardDouble(boolean rewardDouble) {
        this.rewardDouble = rewardDouble;
    }
}
