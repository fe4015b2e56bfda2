package com.android.common.lifecycle;

import android.content.Intent;

import com.android.common.app.AppContext;
import com.android.common.e4.PlayerController;
import com.velverio.sleepwell.notification.NotificationService;

/**
 * Starts what the main screen needs while it is open, and releases it when it closes: the player
 * and the resident notification's service.
 */
public class AppServiceManager {

    public static final AppServiceManager INSTANCE = new AppServiceManager();

    public static AppServiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starting an already running service only delivers another start to it; no second service is
     * made.
     */
    public void start() {
        PlayerController.getInstance().init();
        AppContext.get().startService(new Intent(AppContext.get(), NotificationService.class));
    }

    /**
     * Undoes both steps of start(); one stopService ends the service however many times start()
     * ran.
     */
    public void stop() {
        PlayerController.getInstance().release();
        AppContext.get().stopService(new Intent(AppContext.get(), NotificationService.class));
    }
}
