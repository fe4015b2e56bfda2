package com.android.common.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.velverio.sleepwell.R;

/**
 * The ongoing notification that keeps the app's shortcuts in the shade: each button sends its
 * action as a broadcast to the receiver the notification service registers.
 */
public class ResidentNotification {

    public static final int NOTIFICATION_ID = 10001;
    public static final String CHANNEL_ID = "ResidentChannelId";

    public static final ResidentNotification INSTANCE = new ResidentNotification();

    public static ResidentNotification getInstance() {
        return INSTANCE;
    }

    /**
     * Posts the notification as the service's foreground notification, so it stays while the
     * service runs and goes with it.
     */
    public void show(Service service) {
        RemoteViews views = new RemoteViews(service.getPackageName(), R.layout.notification_resident);
        setAction(service, views, R.id.noti_home, "com.velverio.sleepwell.ACTION_HOME");
        setAction(service, views, R.id.noti_garbage_clean, "com.velverio.sleepwell.ACTION_GARBAGE_CLEAN");
        setAction(service, views, R.id.noti_accelerate, "com.velverio.sleepwell.ACTION_ACCELERATE");
        setAction(service, views, R.id.noti_wx_clean, "com.velverio.sleepwell.ACTION_WX_CLEAN");
        setAction(service, views, R.id.noti_software, "com.velverio.sleepwell.ACTION_SOFTWARE");
        setAction(service, views, R.id.noti_flash, "com.velverio.sleepwell.ACTION_FLASH");

        // Channels exist only from Android O. Creating one whose id already exists is allowed, so
        // this can run on every show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.resident_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // Ongoing keeps the user from swiping it away; the low priority applies on systems before
        // channels.
        Notification notification = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_notification_home)
                .setCustomContentView(views)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        // The fixed NOTIFICATION_ID means a later show replaces this notification instead of
        // adding one.
        service.startForeground(NOTIFICATION_ID, notification);
    }

    public void setAction(Context context, RemoteViews views, int viewId, String action) {
        // setPackage keeps the broadcast inside this app.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        views.setOnClickPendingIntent(viewId,
                PendingIntent.getBroadcast(context, viewId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
