package com.velverio.sleepwell.notification;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.android.common.analytics.Analytics;
import com.android.common.x2.LogGate;
import com.android.common.notification.ResidentNotification;
import com.android.common.util.NotificationUtils;

/**
 * Keeps the resident notification up and owns the receiver for its buttons, for as long as the
 * service lives.
 */
public class NotificationService extends Service {

    /**
     * Static and assigned nowhere in this class; nothing reads it, not even
     * showNotifications.
     */
    public static Context appContext;
    public NotificationBroadcastReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The receiver is registered before the notification is shown, so a tap right after it
        // appears is not lost.
        registerActionReceiver();
        showNotifications();
    }

    @Override
    public void onDestroy() {
        // Null when onCreate never ran registerActionReceiver. Unregistering here stops the
        // receiver leaking past the service.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    public final void registerActionReceiver() {
        // 注册接收器
        receiver = new NotificationBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Every action the notification buttons send must be listed here, or the tap never reaches
        // the receiver.
        filter.addAction("com.velverio.sleepwell");
        filter.addAction("com.velverio.sleepwell.ACTION_HOME");
        filter.addAction("com.velverio.sleepwell.ACTION_ACCELERATE");
        filter.addAction("com.velverio.sleepwell.ACTION_FLASH");
        filter.addAction("com.velverio.sleepwell.ACTION_GARBAGE_CLEAN");
        filter.addAction("com.velverio.sleepwell.ACTION_SOFTWARE");
        filter.addAction("com.velverio.sleepwell.ACTION_WX_CLEAN");
        registerReceiver(receiver, filter);
    }

    /**
     * The show events are logged once per service creation, and only when notifications are
     * enabled. This avoids counting impressions the user cannot see.
     */
    public final void showNotifications() {
        ResidentNotification.getInstance().show(this);
        if (NotificationUtils.isEnabled(this)) {
            Analytics.onEvent("notiBarShow", new String[]{"notiItem", "homePage"});
            Analytics.onEvent("notiBarShow", new String[]{"notiItem", "junkCleaning"});
            Analytics.onEvent("notiBarShow", new String[]{"notiItem", "myPhoneSpeeding"});
            Analytics.onEvent("notiBarShow", new String[]{"notiItem", "wechatCleaning"});
            Analytics.onEvent("notiBarShow", new String[]{"notiItem", "appsManage"});
            Analytics.onEvent("notiBarShow", new String[]{"notiItem", "flashlight"});
            LogGate.debug("EVENT_notiBarShow", "VALUE_homePage");
        }
    }
}
