/*
 * Carries two coin counts as public int fields with matching getters and setters, extending
 * BaseEntity; both default to 0 when never set.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

public class AppTaskResponse extends BaseEntity {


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
