/*
 * Describes one bubble through public fields with plain getters and setters: its id, a type id, a
 * coin amount, a text, and flags for ad display and draw.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

public class BubbleInfoBean extends BaseEntity {
    /**
     * 泡泡类型
     */
    public static final int BUBBLE_RANDOM_FIRST=10;

    public static final int BUBBLE_RANDOM_SECOND=11;

    public static final  int BUBBLE_RANDOM_THIRD=12;

    public static final  int BUBBLE_STEP_CHARGE=13;

    public static final  int BUBBLE_GIVE_STEP=99;

    public int bubbleCoin;
    public String bubbleDesc;
    public int bubbleId;
    /**
     * A plain int with no range check; the constants above are the named values declared for
     * comparison with it.
     */
    public int bubbleTypeId;
    public boolean displayAd;
    public boolean draw;

    public int getBubbleCoin() {
        return bubbleCoin;
    }

    public String getBubbleDesc() {
        return bubbleDesc;
    }

    public int getBubbleId() {
        return bubbleId;
    }

    public int getBubbleTypeId() {
        return bubbleTypeId;
    }

    public boolean isDisplayAd() {
        return displayAd;
    }

    public boolean isDraw() {
        return draw;
    }

    public void setBubbleCoin(int bubbleCoin) {
        this.bubbleCoin = bubbleCoin;
    }

    public void setBubbleDesc(String bubbleDesc) {
        this.bubbleDesc = bubbleDesc;
    }

    public void setBubbleId(int bubbleId) {
        this.bubbleId = bubbleId;
    }

    public void setBubbleTypeId(int bubbleTypeId) {
        this.bubbleTypeId = bubbleTypeId;
    }

    public void setDisplayAd(boolean displayAd) {
        this.displayAd = displayAd;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }
}
