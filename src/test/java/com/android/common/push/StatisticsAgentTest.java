package com.android.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.common.analytics.Analytics;
import com.android.common.usage.UsageTimeTracker;
import com.android.common.usage.UsageTracker;
import com.android.common.util.SharedPrefs;
import com.android.common.x2.Log2;
import com.money.common.utils.thread.ThreadPool;
import com.velverio.sleepwell.mvp.view.activity.PreAct;
import com.velverio.sleepwell.mvp.view.activity.SecPriAct;
import com.velverio.sleepwell.mvp.view.activity.UsPriAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Statistics started by the app: custom events, usage time over the app's activities, install age. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsAgentTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private UsageTimeTracker tracker;

    /** The tracker lives for the process (this JVM): start it as in a new one. */
    @Before
    public void newProcess() {
        // The tracker is a process-wide singleton; zeroing these fields keeps one test's pauses
        // and totals out of the next.
        tracker = UsageTracker.getInstance().usageTimeTracker;
        tracker.lastPauseTime = 0;
        tracker.lastExceptOuterAdPauseTime = 0;
        tracker.totalUsageTime = 0;
        tracker.totalUsageTimeExceptOuterAd = 0;
    }

    /** Pretends the activity has been in front for the given time. */
    private void shown(long millis) {
        // Backdating the resume time makes the next pause measure this much use without waiting
        // for it.
        tracker.resumeTime = System.currentTimeMillis() - millis;
        tracker.resumeTimeExceptOuterAd = tracker.resumeTime;
    }

    private static List<String> reports(String eventId) {
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            // The trailing space keeps an id such as "app_time" from also matching a longer id
            // that starts with it.
            if (item.msg.startsWith(eventId + " ")) reports.add(item.msg);
        }
        return reports;
    }

    /** The measured time is the pretended time plus the moments the test itself took. */
    private static void assertAbout(long expected, long measured) {
        // The 1000 ms margin covers the time the test itself takes between backdating and pausing.
        assertTrue(String.valueOf(measured), measured >= expected && measured < expected + 1000);
    }

    private static void away(long millis) {
        // idleFor advances the main looper's clock and runs the delayed tasks that fall due within
        // it, such as a report queued on pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aReleaseBuildLogsNoDebugDetails() {
        // The app here is not debuggable: a release build, which the app inits with release true.
        assertFalse(StatisticsAgent.isDebugEnabled());
        assertFalse(StatisticsAgent.isLogEnabled());
    }

    @Test
    public void customEventsReachTheAgent() {
        // As in a debug build, where the agent logs each event it is given.
        StatisticsAgent.setDebugEnabled(true);
        final List<String> recorded = new ArrayList<>();
        // Captures verbose lines only; the finally block restores the default logger and debug
        // flag, so later tests see release behaviour.
        Log2.sLogger = new Log2.Logger() {
            public void setEnabled(boolean isEnabled) {}
            public void d(String tag, String msg) {}
            public void e(String tag, String msg) {}
            public void i(String tag, String msg) {}
            public void v(String tag, String msg) { recorded.add(tag + ": " + msg); }
            public void w(String tag, String msg) {}
        };
        try {
            Analytics.onEvent("notiBarCLick", new String[]{"notiItem", "flashlight"});
        } finally {
            Log2.sLogger = Log2.DEFAULT_LOGGER;
            StatisticsAgent.setDebugEnabled(false);
        }
        assertEquals(1, recorded.size());
        assertEquals("UmengStatistics: statistics custom event:notiBarCLick {notiItem=flashlight}", recorded.get(0));
    }

    @Test
    public void timeAcrossActivitiesIsReportedOnceAfterThirtySecondsAway() {
        // Two screens shown for 5 s and 3 s make 8 s in one session, and nothing is reported while
        // less than 30 s has passed.
        ActivityController<SecPriAct> first = Robolectric.buildActivity(SecPriAct.class).setup();
        shown(5000);
        first.pause();
        ActivityController<UsPriAct> second = Robolectric.buildActivity(UsPriAct.class).setup();
        shown(3000);
        second.pause();
        assertTrue(reports("app_time").isEmpty());

        away(30000);
        List<String> appTime = reports("app_time");
        // After 30 s away, each counter reports once, the all-apps one first, both in the same
        // bucket for 8 s.
        assertEquals(2, appTime.size());
        assertTrue(appTime.get(0), appTime.get(0).contains("all_area=4-10秒"));
        assertTrue(appTime.get(1), appTime.get(1).contains("app_area=4-10秒"));
        // Both variants hold the 8 s summed across the two activities.
        assertAbout(8000, UsageTimeTracker.getUsageTimeDays(true));
        assertAbout(8000, UsageTimeTracker.getUsageTimeDays(false));
    }

    @Test
    public void aPendingSessionIsReportedWhenTheAppComesBackAfterThirtySeconds() {
        ActivityController<SecPriAct> screen = Robolectric.buildActivity(SecPriAct.class).setup();
        shown(5000);
        screen.pause();
        // The process was gone before the queued report ran: only the stored session is left.
        tracker.lastPauseTime -= 31000;
        tracker.lastExceptOuterAdPauseTime -= 31000;
        tracker.allAppsTask.usageTime = 0;
        ThreadPool.removeUITaskCallbacks(tracker.allAppsTask);
        ThreadPool.removeUITaskCallbacks(tracker.exceptOuterAdTask);

        screen.resume();
        assertEquals(2, reports("app_time").size());
        // The session total is reset once it is reported, while the 5 s stays in the day's usage.
        assertEquals(0, tracker.totalUsageTime);
        assertAbout(5000, UsageTimeTracker.getUsageTimeDays(true));
    }

    @Test
    public void thePretenderIsNotCounted() {
        // This extra makes the activity ignored: no report runs and no pending-session flag is
        // stored.
        Intent pretender = new Intent(app, PreAct.class).putExtra("INTENT_KEY_IGNORE_STATISTICS", true);
        Robolectric.buildActivity(PreAct.class, pretender).setup();
        away(31000);
        assertTrue(reports("app_time").isEmpty());
        assertFalse(SharedPrefs.getInstance().getBoolean("PendingUsageStatisticsTaskall", false));
    }

    @Test
    public void newOrExistingFollowsTheStoredInstallTime() {
        // An install time two days back makes this an existing install, so only the existing-user
        // reports are sent.
        SharedPrefs.getInstance().putLong("SP_KEY_INSTALL_TIME", System.currentTimeMillis() - 2 * DAY);
        StatisticsAgent.initInstallTime(app);
        assertFalse(StatisticsAgent.isInstalledWithinDay());
        ActivityController<SecPriAct> screen = Robolectric.buildActivity(SecPriAct.class).setup();
        screen.pause();
        away(30000);
        assertEquals(2, reports("app_exist_time").size());
        assertTrue(reports("app_new_time").isEmpty());

        // Half a day back falls within a day, so the next session reports as new.
        SharedPrefs.getInstance().putLong("SP_KEY_INSTALL_TIME", System.currentTimeMillis() - DAY / 2);
        StatisticsAgent.initInstallTime(app);
        assertTrue(StatisticsAgent.isInstalledWithinDay());
        // Backdated again so the resume comes more than 30 s after the last pause.
        tracker.lastPauseTime -= 31000;
        tracker.lastExceptOuterAdPauseTime -= 31000;
        screen.resume().pause();
        away(30000);
        assertEquals(2, reports("app_new_time").size());
    }
}
