// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.player.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** Builds notifications on the player's own channel, creating the channel where the system has them. */
public class NotificationChannelUtils {
    public static final String PLAYER_CHANNEL_ID = "xm_player_channel";

    public static Notification.Builder newNotificationBuilder(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(PLAYER_CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(PLAYER_CHANNEL_ID, "Player", NotificationManager.IMPORTANCE_LOW));
            }
            return new Notification.Builder(context, PLAYER_CHANNEL_ID);
        }
        return new Notification.Builder(context);
    }
}
