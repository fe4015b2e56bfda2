package com.android.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Whether the app may post notifications, and the system page where the user turns them on.
 */
public class NotificationUtils {

    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the app's notification settings (API 26+), or its app details page on older systems or
     * when the first is missing.
     */
    public static void openNotificationSettings(Activity activity) {
        // A null activity does nothing.
        if (activity == null) {
            return;
        }
        String pkg = activity.getPackageName();
        // Built before the version check because it is the fallback on every path.
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
            try {
                // Returns only when the notification page opened.
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                // falls through to the app details page
            }
        }
        try {
            activity.startActivity(details);
        } catch (ActivityNotFoundException e) {
            // nothing on this system can show the settings
        }
    }
}
