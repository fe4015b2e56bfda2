/*
 * Holds a current and an obtained coin count as public int fields with getters and setters,
 * matching AppTaskResponse field for field.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

public class DoubleCoinResponse extends BaseEntity {


    public int currentCoin;//当前金币数量

    public int obtainCoin;//获取的金币数量

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }
}
