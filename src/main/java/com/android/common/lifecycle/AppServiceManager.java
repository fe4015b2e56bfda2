package com.android.common.lifecycle;

import com.android.common.e4.PlayerController;

/**
 * Starts what the main screen needs while it is open, and releases it when it closes: the player.
 */
public class AppServiceManager {

    public static final AppServiceManager INSTANCE = new AppServiceManager();

    public static AppServiceManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        PlayerController.getInstance().init();
    }

    public void stop() {
        PlayerController.getInstance().release();
    }
}
