package com.velverio.sleepwell.utils;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateUtils;

import com.android.common.app.AppContext;
import com.android.common.debug.DebugUtils;
import com.android.common.x2.LogUtils;
import com.android.common.util.SharedPrefs;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.velverio.sleepwell.mvp.view.activity.PreAct;

import java.util.Calendar;

/**
 * Singleton screen receiver that opens PreAct at most once an hour and at most five times a day.
 */
public class PretendActiveManager extends BroadcastReceiver {

    public static final boolean isDebug = DebugUtils.isDebug();

    public int lastDay;
    public int showCountToday;

    public static PretendActiveManager instance;

    /**
     * Synchronized so concurrent first calls create only one instance, and therefore only one
     * registration target.
     */
    public static synchronized PretendActiveManager getInstance() {
        if (instance == null) {
            instance = new PretendActiveManager();
        }
        return instance;
    }

    public Context context;

    /**
     * Uses the application context, so the singleton does not hold an activity.
     */
    public PretendActiveManager() {
        context = AppContext.get();
    }

    public void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Each call registers again. Registering twice means each broadcast is delivered twice.
        context.registerReceiver(this, filter);
    }

    public boolean tryShowPretender() {
        // Only the day of the month is compared. The in-memory count resets on a new day, and also
        // after a process restart, since it is not persisted.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (day != lastDay) {
            lastDay = day;
            showCountToday = 0;
        }
        // A daily cap of five shows. Reaching it skips even the hourly check.
        if (showCountToday >= 5) {
            return false;
        }
        // The last show time is persisted, so the one-hour gap survives process restarts.
        long lastShowTime = SharedPrefs.getInstance().getLong("SP_KEY_LAST_SHOW_PRETENDER_TIME");
        long now = System.currentTimeMillis();
        if (now - lastShowTime > DateUtils.HOUR_IN_MILLIS) {
            // 一小时出现一次
            Intent intent = new Intent(context, PreAct.class);
            // Marks this launch so PreAct can skip its usual statistics.
            intent.putExtra("INTENT_KEY_IGNORE_STATISTICS", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (isDebug) {
                LogUtils.debug("PretendActiveManager", "showPretender");
            }
            // Time and count are updated only after a launch, so a skipped attempt does not
            // consume the hour.
            SharedPrefs.getInstance().putLong("SP_KEY_LAST_SHOW_PRETENDER_TIME", now);
            showCountToday++;
            return true;
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // When the screen turns on behind the lock screen, nothing is shown. The later
        // USER_PRESENT broadcast tries again after unlocking.
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // 锁屏状态下不显示
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager.inKeyguardRestrictedInputMode()) {
                return;
            }
            if (tryShowPretender()) {
                return;
            }
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            tryShowPretender();
        }
    }
}
