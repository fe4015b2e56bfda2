package com.velverio.sleepwell.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.velverio.sleepwell.R;
import com.velverio.sleepwell.bean.event.NotificationOperationEvent;
import com.velverio.sleepwell.mvp.view.activity.ManAct;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The resident notification: started with the main screen, its buttons reach the receiver. */
@RunWith(RobolectricTestRunner.class)
public class ResidentNotificationTest {

    private Application app;
    private ActivityController<ManAct> main;
    private final List<NotificationOperationEvent> events = new ArrayList<>();

    /**
     * The test itself is the subscriber, so it is registered in setUp and unregistered in
     * tearDown.
     */
    @Subscribe
    public void onOperation(NotificationOperationEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Opens the main screen, which starts the app's services, and creates the service it asked for. */
    private ServiceController<NotificationService> startResident() {
        main = Robolectric.buildActivity(ManAct.class).setup();
        // The main screen starts several services; the others are skipped until
        // NotificationService appears.
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !NotificationService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull(started);
        // Robolectric only records startService, so the service is built from that intent and
        // created by hand.
        return Robolectric.buildService(NotificationService.class, started).create();
    }

    private View shownNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification, and it is ongoing, so the user cannot swipe it away.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // apply() inflates the notification's RemoteViews into real views, so their buttons can be
        // clicked.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsOpenTheMainScreenAndFlashTogglesTheTorch() throws Exception {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // A camera "0" with a flash unit, so the torch can be switched.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", back);

        startResident();
        View notification = shownNotification();
        // The main screen's own start is cleared, so the next recorded start comes from the home
        // button.
        shadowOf(app).clearNextStartedActivities();

        notification.findViewById(R.id.noti_home).performClick();
        idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Home opens the main screen and posts one event carrying the ACTION_HOME action.
        assertEquals(ManAct.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, events.size());
        assertEquals("com.velverio.sleepwell.ACTION_HOME", events.get(0).action);

        notification.findViewById(R.id.noti_flash).performClick();
        idle();
        // The first flash click turns the torch on, starts no activity, and posts no event.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertNull(shadowOf(app).getNextStartedActivity());
        notification.findViewById(R.id.noti_flash).performClick();
        idle();
        // The second click turns the torch off again.
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(1, events.size());
    }

    @Test
    public void closingTheMainScreenTakesTheNotificationAway() {
        ServiceController<NotificationService> service = startResident();
        // Closing the main screen stops the notification service.
        main.pause().stop().destroy();
        Intent stopped = shadowOf(app).getNextStoppedService();
        while (stopped != null && !NotificationService.class.getName().equals(stopped.getComponent().getClassName())) {
            stopped = shadowOf(app).getNextStoppedService();
        }
        assertNotNull(stopped);
        // A stop is only recorded, so the service is destroyed here by hand.
        service.destroy();
        shadowOf(app).clearNextStartedActivities();

        // After destroy, the home broadcast reaches no receiver: nothing opens and no event is
        // posted.
        app.sendBroadcast(new Intent("com.velverio.sleepwell.ACTION_HOME").setPackage(app.getPackageName()));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(events.isEmpty());
    }

    @Test
    public void showsAreCountedOnlyWhenNotificationsAreEnabled() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, starting the service counts no show.
        shadowOf(manager).setNotificationsEnabled(false);
        ServiceController<NotificationService> service = startResident();
        assertEquals(0, shows());
        service.destroy();

        shadowOf(manager).setNotificationsEnabled(true);
        startResident();
        // The log holds every Analytics line since the test began, so the zero from the disabled
        // run leaves this count to the enabled run alone.
        assertEquals(6, shows());
    }

    private static int shows() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            // A prefix match also counts show events logged with parameters.
            if (item.msg.startsWith("notiBarShow")) count++;
        }
        return count;
    }
}
