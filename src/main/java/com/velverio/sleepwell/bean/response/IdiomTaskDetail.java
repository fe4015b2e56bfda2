/*
 * Holds task progress as current and maximum counts plus a list of reward items, and keeps that
 * list ordered by each item's count from the moment it is set through the setter.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IdiomTaskDetail extends BaseEntity {


    public int currentCount;

    public List<RewardItem> rewardList;

    public int taskMaxCount;

    public int getCurrentCount() {
        return currentCount;
    }

    public List<RewardItem> getRewardList() {
        return rewardList;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setRewardList(List<RewardItem> rewardList) {
        // 按 count 升序排列
        if (rewardList != null && rewardList.size() > 0) {
            // Sorts the caller's list in place, so the caller sees the new order too, and the list
            // must be modifiable. The sort is stable, so equal counts keep their order: counts [5,
            // null, 2] become [null, 2, 5].
            Collections.sort(rewardList, new Comparator<RewardItem>() {
                @Override
                public int compare(RewardItem o1, RewardItem o2) {
                    // Equal counts compare as equal; null items sort first.
                    if (o1 != null && o2 != null) {
                        // Integer.compare avoids the overflow that subtracting two counts could
                        // cause.
                        return Integer.compare(o1.getCount(), o2.getCount());

                    } else {
                        return o1 == o2 ? 0 : (o1 == null ? -1 : 1);
                    }
                }
            });
        }
        this.rewardList = rewardList;
    }

    public void setTaskMaxCount(int taskMaxCount) {
        this.taskMaxCount = taskMaxCount;
    }

    public static class RewardItem {

        public int count;


        public int getCount() {
            return count;
        }
    }
}
