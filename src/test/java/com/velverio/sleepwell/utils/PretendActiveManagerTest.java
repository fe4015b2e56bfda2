package com.velverio.sleepwell.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;

import com.android.common.util.SharedPrefs;
import com.velverio.sleepwell.mvp.view.activity.PreAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The pretender the app registers at its start: screen on or unlock opens PreAct, within its limits. */
@RunWith(RobolectricTestRunner.class)
public class PretendActiveManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * As in a new process: the app's singleton was made by an earlier test of this JVM and holds
     * that test's application, so it is pointed at this one and registered once, as SleepWellApp does.
     */
    @Before
    public void newProcess() {
        PretendActiveManager pretender = PretendActiveManager.getInstance();
        app.unregisterReceiver(pretender);
        pretender.context = app;
        pretender.showCountToday = 0;
        pretender.registerScreenReceiver();
    }

    private Intent screen(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Moves the last show more than an hour back. */
    private static void anHourLater() {
        long last = SharedPrefs.getInstance().getLong("SP_KEY_LAST_SHOW_PRETENDER_TIME");
        SharedPrefs.getInstance().putLong("SP_KEY_LAST_SHOW_PRETENDER_TIME", last - DateUtils.HOUR_IN_MILLIS - 1);
    }

    @Test
    public void screenOnOpensThePretenderWhichClosesItself() {
        Intent opened = screen(Intent.ACTION_SCREEN_ON);
        assertEquals(PreAct.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("INTENT_KEY_IGNORE_STATISTICS", false));

        ActivityController<PreAct> pretender = Robolectric.buildActivity(PreAct.class, opened).setup();
        assertEquals(1, pretender.get().getWindow().getAttributes().width);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pretender.get().isFinishing());
    }

    @Test
    public void atMostOnceAnHourAndNotBehindTheLockScreen() {
        assertEquals(PreAct.class.getName(), screen(Intent.ACTION_USER_PRESENT).getComponent().getClassName());
        assertNull(screen(Intent.ACTION_USER_PRESENT));
        assertNull(screen(Intent.ACTION_SCREEN_ON));

        anHourLater();
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setinRestrictedInputMode(true);
        assertNull(screen(Intent.ACTION_SCREEN_ON));
        shadowOf(keyguard).setinRestrictedInputMode(false);
        assertEquals(PreAct.class.getName(), screen(Intent.ACTION_USER_PRESENT).getComponent().getClassName());
    }

    @Test
    public void atMostFiveTimesADay() {
        PretendActiveManager pretender = PretendActiveManager.getInstance();
        for (int i = 0; i < 5; i++) {
            assertTrue(pretender.tryShowPretender());
            anHourLater();
        }
        assertFalse(pretender.tryShowPretender());
        assertEquals(5, pretender.showCountToday);
    }
}
