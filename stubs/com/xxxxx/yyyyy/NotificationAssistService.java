package com.xxxxx.yyyyy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the keep-alive daemon SDK's notification assist service. The real one briefly runs
 * in the foreground with the daemon's notification and stops itself; this one only stops itself
 * once started.
 */
public class NotificationAssistService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
