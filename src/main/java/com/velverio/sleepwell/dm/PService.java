/*
 * Service used only through start requests; each one is passed to the VdsAgent hook and then to
 * statisticsDaemonEffect on the XYZYX singleton.
 */
package com.velverio.sleepwell.dm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.xxxxx.yyyyy.NotificationAssistService;
import com.xxxxx.yyyyy.XYZYX;

public class PService extends Service {

    public static class InnerService1 extends NotificationAssistService {
    }

    public PService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        super.onStartCommand(intent, flags, startId);
        XYZYX.getInstance().statisticsDaemonEffect(this,intent);
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
