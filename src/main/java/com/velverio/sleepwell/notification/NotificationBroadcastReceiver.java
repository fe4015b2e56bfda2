package com.velverio.sleepwell.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.common.analytics.Analytics;
import org.greenrobot.eventbus.EventBus;
import com.android.common.util.FlashlightHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.velverio.sleepwell.bean.event.NotificationOperationEvent;
import com.velverio.sleepwell.mvp.view.activity.ManAct;

import java.lang.reflect.Method;

/**
 * Handles taps on the resident notification. Every action except the flashlight one collapses the
 * shade and opens the main screen.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    /**
     * Reaches the status bar service through reflection, so any failure is only printed and the
     * shade stays open. Returns at once when the service is absent.
     */
    public static void collapseStatusBar(Context context) {
        Object sbservice = context.getSystemService("statusbar");
        if (sbservice == null)
            return;
        try {
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            Method collapse = statusbarManager.getMethod("collapsePanels");
            collapse.setAccessible(true);
            collapse.invoke(sbservice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created lazily on the first flashlight action and kept for the life of this receiver
     * instance, so repeated toggles use the same helper.
     */
    public FlashlightHelper flashlightController; // 手电筒

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);

        String action = intent.getAction();

        // The flashlight toggles in place and must not pull the user into the app. Every other
        // action, including unknown ones, goes home.
        boolean backToHome = !"com.velverio.sleepwell.ACTION_FLASH".equals(action);

        if (backToHome) {
            // 收起通知栏
            collapseStatusBar(context);

            // 跳入主页
            Intent homeIntent = new Intent(context, ManAct.class);
            // NEW_TASK is required because a receiver context is not an activity.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(homeIntent);

            // 发送跳转事件
            EventBus.getDefault().post(new NotificationOperationEvent(action));
        }

        // A null action throws here, because switch on a String dereferences it. Actions that
        // match no case open the main screen but log no click.
        switch (action) {
            case "com.velverio.sleepwell.ACTION_HOME":
                Analytics.onEvent("notiBarCLick", new String[]{"notiItem", "homePage"});
                break;
            case "com.velverio.sleepwell.ACTION_GARBAGE_CLEAN":
                Analytics.onEvent("notiBarCLick", new String[]{"notiItem", "junkCleaning"});
                break;
            case "com.velverio.sleepwell.ACTION_ACCELERATE":
                Analytics.onEvent("notiBarCLick", new String[]{"notiItem", "myPhoneSpeeding"});
                break;
            case "com.velverio.sleepwell.ACTION_WX_CLEAN":
                Analytics.onEvent("notiBarCLick", new String[]{"notiItem", "wechatCleaning"});
                break;
            case "com.velverio.sleepwell.ACTION_SOFTWARE":
                Analytics.onEvent("notiBarCLick", new String[]{"notiItem", "appsManage"});
                break;
            case "com.velverio.sleepwell.ACTION_FLASH":
                if (flashlightController == null) {
                    flashlightController = new FlashlightHelper(context);
                }
                flashlightController.toggle();
                Analytics.onEvent("notiBarCLick", new String[]{"notiItem", "flashlight"});
                break;
        }
    }
}
