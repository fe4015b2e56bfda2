package com.velverio.sleepwell;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.android.common.app.AppContext;
import com.android.common.debug.DebugUtils;
import com.android.common.push.StatisticsAgent;
import com.android.common.util.ChannelInfo;
import com.velverio.sleepwell.http.broacastReceiver.NetworkChangeReceiver;
import com.velverio.sleepwell.utils.PretendActiveManager;

/**
 * The application: sets the app-wide context first, before anything else asks for it, then starts
 * the statistics, the pretender's screen receiver and the network notice.
 */
public class SleepWellApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // AppContext must be set before the calls below, because ChannelInfo and other helpers
        // read it.
        AppContext.init(this);
        StatisticsAgent.init(this, !DebugUtils.isDebug(), ChannelInfo.getChannel(), 0);
        PretendActiveManager.getInstance().registerScreenReceiver();
        // Registered in code, because apps targeting API 24 and later no longer get
        // CONNECTIVITY_ACTION through the manifest.
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
