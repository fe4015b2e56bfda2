/*
 * Measures how long activities stay in the foreground, once over all activities and once over
 * those that isOuterAdActivity does not flag. Each resume marks a start time. Each pause adds the
 * elapsed time to a running total, saves it into a PendingUsageTask and schedules that task on the
 * UI thread 30 seconds later. A resume within 30 seconds cancels the task and counting goes on;
 * otherwise any report still flagged pending in the preferences is sent and the total restarts at
 * zero. Reported times also add into running sums that getUsageTimeDays reads and
 * clearUsageTimeDays resets.
 */
package com.android.common.usage;

import android.app.Activity;

import com.android.common.analytics.Analytics;
import com.android.common.x2.LogUtils;
import com.android.common.util.SharedPrefs;
import com.android.common.push.StatisticsAgent;
import com.money.common.utils.thread.ThreadPool;

public class UsageTimeTracker extends BaseUsageTracker {
    public long resumeTime;
    public long resumeTimeExceptOuterAd;
    public long totalUsageTime;
    public long totalUsageTimeExceptOuterAd;
    /**
     * The two tasks use separate preference keys, so the all-apps and except-outer-ad reports do
     * not overwrite each other.
     */
    public PendingUsageTask allAppsTask = new PendingUsageTask(true);
    public PendingUsageTask exceptOuterAdTask = new PendingUsageTask(false);

    /**
     * Returns the summed reported milliseconds for one of the two measures, or 0 if nothing has
     * been reported since the last clear.
     */
    public static long getUsageTimeDays(boolean isAllApps) {
        return isAllApps ?
                SharedPrefs.getInstance().getLong("SP_KEY_USAGE_TIME_DAYS", 0l) :
                SharedPrefs.getInstance().getLong("SP_KEY_USAGE_TIME_DAYS_EXCEPT_OUTER_AD", 0l);
    }

    /**
     * Maps a duration in milliseconds to a bucket label, with each upper bound exclusive. For
     * example, 3999 ms falls in the 1-3 second bucket and 4000 ms in the 4-10 second one. A
     * negative value also lands in the 1-3 second bucket, and 31 minutes or more keeps the initial
     * label.
     */
    public static String formatUsageDuration(long duration) {
        String result = "31分~";
        if (duration == 0) {
            result = "0秒";
        } else if (duration < 4 * 1000) {
            result = "1-3秒";
        } else if (duration < 11 * 1000) {
            result = "4-10秒";
        } else if (duration < 31 * 1000) {
            result = "11-30秒";
        } else if (duration < 61 * 1000) {
            result = "31-60秒";
        } else if (duration < 4 * 60 * 1000) {
            result = "1-3分";
        } else if (duration < 11 * 60 * 1000) {
            result = "4-10分";
        } else if (duration < 31 * 60 * 1000) {
            result = "11-30分";
        }
        return result;
    }

    public static void clearUsageTimeDays() {
        SharedPrefs.getInstance().putLong("SP_KEY_USAGE_TIME_DAYS", 0l);
        SharedPrefs.getInstance().putLong("SP_KEY_USAGE_TIME_DAYS_EXCEPT_OUTER_AD", 0l);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        long now = System.currentTimeMillis();
        resumeTime = now;

        // Cancelling the scheduled report first means a quick return keeps the session open
        // instead of reporting it.
        ThreadPool.removeUITaskCallbacks(allAppsTask);
        // A pause longer than 30 seconds starts a new usage session
        if (now - lastPauseTime > 30000L) {
            if (StatisticsAgent.isLogEnabled()) {
                LogUtils.debug(StatisticsAgent.TAG, "重新开始时长统计");
            }
            // If the preference flag says a report is still waiting, the saved time is read back
            // and reported now, before the total is reset, so it is not lost.
            if (allAppsTask.isPending()) {
                allAppsTask.restorePending();
            }
            totalUsageTime = 0l;
        } else {
            if (StatisticsAgent.isLogEnabled()) {
                LogUtils.debug(StatisticsAgent.TAG, "继续累加使用时长");
            }
        }

        // Outer ad activities neither start nor stop the second measure, so time spent in them is
        // left out. That measure's 30-second check uses its own last pause time.
        if (!isOuterAdActivity(activity)) {
            resumeTimeExceptOuterAd = now;
            ThreadPool.removeUITaskCallbacks(exceptOuterAdTask);
            if (now - lastExceptOuterAdPauseTime > 30000L) {
                if (StatisticsAgent.isLogEnabled()) {
                    LogUtils.debug(StatisticsAgent.TAG, "重新开始时长统计（除应用外）");
                }
                if (exceptOuterAdTask.isPending()) {
                    exceptOuterAdTask.restorePending();
                }
                totalUsageTimeExceptOuterAd = 0l;
            } else {
                if (StatisticsAgent.isLogEnabled()) {
                    LogUtils.debug(StatisticsAgent.TAG, "继续累加使用时长（除应用外）");
                }
            }
        }
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        long now = System.currentTimeMillis();
        // A non-positive interval adds nothing to the total.
        if (now - resumeTime > 0) {
            totalUsageTime += (now - resumeTime);
        }
        // The running total is saved, not just this interval, so the report covers the whole
        // session. For example, 20 s of use, a 10 s gap, then 15 s more is reported as 35 s.
        allAppsTask.saveUsageTime(totalUsageTime);
        // The flag is stored before scheduling, so a report that never runs can still be sent by
        // the next resume that comes after the gap.
        allAppsTask.setPending(true);
        // Runs 30 seconds later unless the next onResume cancels it.
        ThreadPool.runUITask(allAppsTask, 30000L);

        if (!isOuterAdActivity(activity)) {
            if (now - resumeTimeExceptOuterAd > 0) {
                totalUsageTimeExceptOuterAd += (now - resumeTimeExceptOuterAd);
            }
            exceptOuterAdTask.saveUsageTime(totalUsageTimeExceptOuterAd);
            exceptOuterAdTask.setPending(true);
            ThreadPool.runUITask(exceptOuterAdTask, 30000L);
        }
    }

    /**
     * Reports the accumulated usage time once the app has stayed in the background
     * long enough; the pending state survives restarts through the preferences.
     */
    public static class PendingUsageTask implements Runnable {
        /**
         * For the all-apps task, the tag and key get "all" appended, giving the two tasks distinct
         * preference entries.
         */
        public String taskTag = "PendingUsageStatisticsTask";
        public String timeKey = "PendingUsageStatisticsTime";
        public boolean allApps;
        public long usageTime;

        public PendingUsageTask(boolean allApps) {
            this.allApps = allApps;
            if (allApps) {
                taskTag += "all";
                timeKey += "all";
            }
        }

        /**
         * Keeps the value in memory for run and also writes it to the preferences, so
         * restorePending can recover it.
         */
        public void saveUsageTime(long usageTime) {
            this.usageTime = usageTime;
            SharedPrefs.getInstance().putLong(timeKey, usageTime);
        }

        public void setPending(boolean value) {
            SharedPrefs.getInstance().putBoolean(taskTag, value);
        }

        public boolean isPending() {
            return SharedPrefs.getInstance().getBoolean(taskTag, false);
        }

        /**
         * A stored time of 0 means nothing is waiting, so no report is sent and the pending flag
         * is left as it is.
         */
        public void restorePending() {
            usageTime = SharedPrefs.getInstance().getLong(timeKey, 0l);
            if (usageTime == 0) {
                return;
            }
            run();
        }

        @Override
        public void run() {
            // The flag is cleared first, even when the method returns early below, so a later
            // restorePending does not report the same time again.
            setPending(false);
            if (usageTime < 0) {
                return;
            }
            // Seconds are truncated; for example, 35999 ms gives 35. If the cast to int yields a
            // negative number, it is clamped to Integer.MAX_VALUE.
            int umsUsageTime = (int) (usageTime / 1000);
            if (umsUsageTime < 0) {
                umsUsageTime = Integer.MAX_VALUE;
            }

            String usageTimeArea = formatUsageDuration(usageTime);
            String keyPrefix;
            if (allApps) {
                if (StatisticsAgent.isLogEnabled()) {
                    LogUtils.debug(StatisticsAgent.TAG, "记录应用使用时长：" + usageTime
                            + ", 区间：" + formatUsageDuration(usageTime));
                }
                SharedPrefs.getInstance().putLong("SP_KEY_USAGE_TIME_DAYS",
                        SharedPrefs.getInstance().getLong("SP_KEY_USAGE_TIME_DAYS", 0l) + usageTime);
                keyPrefix = "all";
            } else {
                if (StatisticsAgent.isLogEnabled()) {
                    LogUtils.debug(StatisticsAgent.TAG, "记录应用使用时长（除应用外）：" + usageTime
                            + ", 区间：" + formatUsageDuration(usageTime));
                }
                SharedPrefs.getInstance().putLong("SP_KEY_USAGE_TIME_DAYS_EXCEPT_OUTER_AD",
                        SharedPrefs.getInstance().getLong("SP_KEY_USAGE_TIME_DAYS_EXCEPT_OUTER_AD", 0l) + usageTime);
                keyPrefix = "app";
            }

            // Every report goes to app_time. Depending on whether StatisticsAgent says the app was
            // installed within a day, it also goes to app_new_time or app_exist_time. Keys are
            // prefixed "all" or "app" for the two measures.
            Analytics.report("app_time", -1,
                    new String[]{keyPrefix + "_sec", String.valueOf(umsUsageTime),
                            keyPrefix + "_area", usageTimeArea});
            if (StatisticsAgent.isInstalledWithinDay()) {
                Analytics.report("app_new_time", -1,
                        new String[]{keyPrefix + "_sec", String.valueOf(umsUsageTime),
                                keyPrefix + "_area", usageTimeArea});
            } else {
                Analytics.report("app_exist_time", -1,
                        new String[]{keyPrefix + "_sec", String.valueOf(umsUsageTime),
                                keyPrefix + "_area", usageTimeArea});
            }

            // Both the in-memory and the stored time are zeroed after reporting, so a later
            // restorePending reads 0 and sends nothing.
            usageTime = 0;
            SharedPrefs.getInstance().putLong(timeKey, 0l);
        }
    }
}
