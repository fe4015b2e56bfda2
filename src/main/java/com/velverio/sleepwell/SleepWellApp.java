package com.velverio.sleepwell;

import android.app.Application;

import com.android.common.app.AppContext;

/**
 * The application: sets the app-wide context first, before anything else asks for it.
 */
public class SleepWellApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
    }
}
