/*
 * Pairs an int flag field with a list of withdraw entries typed as Object, both exposed through
 * plain getters and setters.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

import java.util.List;

public class GetMoneyListBean extends BaseEntity {


    /**
     * Kept as an int, not a boolean, so its setter accepts any int value.
     */
    public int havaApplyWithDraw;//是否已兑换红包

    public List<Object> withdrawLists;

    public int getHavaApplyWithDraw() {
        return havaApplyWithDraw;
    }

    public List<Object> getWithdrawLists() {
        return withdrawLists;
    }

    public void setHavaApplyWithDraw(int havaApplyWithDraw) {
        this.havaApplyWithDraw = havaApplyWithDraw;
    }

    public void setWithdrawLists(List<Object> withdrawLists) {
        this.withdrawLists = withdrawLists;
    }
}
