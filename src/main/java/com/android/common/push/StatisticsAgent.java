/*
 * Routes Activity lifecycle events to UsageTracker when they happen in the main process. In any
 * other process it sends them as a broadcast to a receiver registered in the main process, which
 * builds a bare Activity carrying the sender's component name and intent and calls the same
 * callbacks. init sets things up in order: a notification channel on Android O and later, the
 * loginUserProperty decision from stored per-version install records, GrowingIO startup when that
 * flag is true, the debug flag, the receiver, the install time, and finally the lifecycle
 * callbacks. CustomEvent trims, truncates and checks event strings, and logs events when debug is
 * on.
 */
package com.android.common.push;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.common.debug.DebugUtils;
import com.android.common.app.AppContext;
import com.android.common.x2.LogUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.money.sdk.UmengUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class StatisticsAgent {

	/**
	 * Lifecycle codes carried in the INTENT_KEY_ACTIVITY_STATUS extra; onReceive maps each one
	 * back to the matching callback, so every value must stay distinct.
	 */
	private static final int Flag_TYPE_ACTIVITY_RESUME = 1;
	private static final int Flag_TYPE_ACTIVITY_PAUSE = 2;
	private static final int Flag_TYPE_ACTIVITY_CREATE = 3;
	private static final int Flag_TYPE_ACTIVITY_START = 4;
	private static final int Flag_TYPE_ACTIVITY_STOP = 5;
	private static final int Flag_TYPE_ACTIVITY_DESTROY = 6;

	/**
	 * An activity started with this boolean extra set to true is skipped for resume and pause
	 * only; its create, start, stop and destroy events are still tracked.
	 */
	private static final String INTENT_KEY_IGNORE_STATISTICS = "INTENT_KEY_IGNORE_STATISTICS";
	private static final String SP_KEY_INSTALL_TIME = "SP_KEY_INSTALL_TIME";
	/**
	 * Prefix of keys read from the "um_sp" preferences, followed by a version number, e.g.
	 * "APP_FIRST_INSTALL_12".
	 */
	private static final String SP_KEY_APP_INSTALL_TIME = "APP_FIRST_INSTALL_";

	/**
	 * Limits that EventBuilder.addAttribute applies to attribute keys (128) and values (256) after
	 * trimming.
	 */
	private static final int EVENT_LABEL_MAX_LENGTH = 128;
	private static final int EVENT_VALUE_MAX_LENGTH = 256;

	/**
	 * Starts from DebugUtils.isDebug(); init later replaces it with !release.
	 */
	public static boolean debugEnabled = DebugUtils.isDebug();
	public static String TAG = "UmengStatistics";


	/**
	 * Stays true unless init finds a stored install record for a version below the threshold it is
	 * given.
	 */
	public static boolean loginUserProperty=true;

	public static Application.ActivityLifecycleCallbacks lifecycleCallbacks;

	static {
		// One shared callbacks object: in the main process each event goes to UsageTracker,
		// elsewhere it becomes a broadcast that MainProcessReceiver turns back into a call on this
		// same object.
		lifecycleCallbacks = new Application.ActivityLifecycleCallbacks(){
			@Override
			public void onActivityCreated(Activity activity, Bundle bundle) {

				if(UmengUtils.isMainProcess(activity)){
					if (isDebugEnabled()) {
						LogUtils.debug(TAG, "onActivityCreated：" + activity.getComponentName());
					}
					com.android.common.usage.UsageTracker.getInstance()
							.onActivityCreated(activity);
				}else{
					MainProcessReceiver.sendLifecycleBroadcast(activity , Flag_TYPE_ACTIVITY_CREATE);
				}
			}

			@Override
			public void onActivityStarted(Activity activity) {
				if(UmengUtils.isMainProcess(activity)) {
					if (isDebugEnabled()) {
						LogUtils.debug(TAG, "onActivityStarted：" + activity.getComponentName());
					}
					com.android.common.usage.UsageTracker.getInstance()
							.onActivityStarted(activity);
				}else{
					MainProcessReceiver.sendLifecycleBroadcast(activity , Flag_TYPE_ACTIVITY_START);
				}
			}

			@Override
			public void onActivityResumed(Activity activity) {
				// The ignore check runs before the process check, so a flagged activity is neither
				// tracked locally nor forwarded.
				Intent intent = activity.getIntent();
				if (intent != null
						&& intent.getBooleanExtra(INTENT_KEY_IGNORE_STATISTICS, false)) {
					if (isDebugEnabled()) {
						LogUtils.debug(TAG, "忽略该Activity基础统计， onActivityResumed：" + activity.getComponentName());
					}
					return;
				}
				if(UmengUtils.isMainProcess(activity)) {
					if (isDebugEnabled()) {
						LogUtils.debug(TAG, "onActivityResumed：" + activity.getComponentName());
					}
					com.android.common.usage.UsageTracker.getInstance()
							.onActivityResumed(activity);
				}else{
					MainProcessReceiver.sendLifecycleBroadcast(activity , Flag_TYPE_ACTIVITY_RESUME);
				}
			}

			@Override
			public void onActivityPaused(Activity activity) {
				Intent intent = activity.getIntent();
				if (intent != null
						&& intent.getBooleanExtra(INTENT_KEY_IGNORE_STATISTICS, false)) {
					if (isDebugEnabled()) {
						LogUtils.debug(TAG, "忽略该Activity基础统计， onActivityPaused：" + activity.getComponentName());
					}
					return;
				}
				if(UmengUtils.isMainProcess(activity)) {
					if (isDebugEnabled()) {
						LogUtils.debug(TAG, "onActivityPaused：" + activity.getComponentName());
					}

					com.android.common.usage.UsageTracker.getInstance()
							.onActivityPaused(activity);
				}else{
					MainProcessReceiver.sendLifecycleBroadcast(activity , Flag_TYPE_ACTIVITY_PAUSE);
				}
			}

			@Override
			public void onActivityStopped(Activity activity) {
				if(UmengUtils.isMainProcess(activity)) {
					if (isDebugEnabled()) {
						LogUtils.debug(TAG, "onActivityStopped：" + activity.getComponentName());
					}
					com.android.common.usage.UsageTracker.getInstance()
							.onActivityStopped(activity);
				}else{
					MainProcessReceiver.sendLifecycleBroadcast(activity , Flag_TYPE_ACTIVITY_STOP);
				}
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				if(UmengUtils.isMainProcess(activity)) {
					if (isDebugEnabled()) {
						LogUtils.debug(TAG, "onActivityDestroyed：" + activity.getComponentName());
					}
					com.android.common.usage.UsageTracker.getInstance()
							.onActivityDestroyed(activity);
				}else{
					MainProcessReceiver.sendLifecycleBroadcast(activity , Flag_TYPE_ACTIVITY_DESTROY);
				}
			}
		};
	}

	public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks(){
		return lifecycleCallbacks;
	}

	/**
	 * Epoch milliseconds; 0 means initInstallTime has not run yet.
	 */
	public static long installTime = 0;

	/**
	 * Reads the cached value first; when none is stored, takes the package's firstInstallTime,
	 * falls back to the current time if the lookup fails or gives 0, and caches the result so
	 * later launches reuse it.
	 */
	public static void initInstallTime(Context context) {
		installTime = com.android.common.util.SharedPrefs.getInstance().getLong(SP_KEY_INSTALL_TIME, 0l);
		if(installTime ==0){
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = null;
			try {
				packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			if(packageInfo!=null){
				installTime = packageInfo.firstInstallTime;
			}
			if(installTime==0l){
				installTime = System.currentTimeMillis();
			}
			com.android.common.util.SharedPrefs.getInstance().putLong(SP_KEY_INSTALL_TIME, installTime);
		}
	}

	/**
	 * Callbacks are registered last, so lifecycle events in this process before init returns are
	 * not tracked.
	 */
	public static void init(Context context, boolean release, String analyticsChannel, int shouldLoginUserPropVersion) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// 适配Android 8.0的推送渠道
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// The channel is created only when it is absent, so repeated init calls leave an
			// existing channel's settings unchanged.
			if (null != manager.getNotificationChannel("DefaultChannelId")) {
				//已存在,不做处理
			}else{
				//不存在,需要创建该渠道
				NotificationChannel channel = new NotificationChannel("DefaultChannelId", "DefaultChannelName",NotificationManager.IMPORTANCE_HIGH);
				channel.setDescription("DefaultDescription");
				channel.enableLights(true);
				channel.enableVibration(true);
				channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
				manager.createNotificationChannel(channel);
			}
		}


		// Scans versions 0 to versionCode-1 upward and stops at the first nonzero record, the
		// oldest recorded version; e.g. versionCode 20, a record only at version 12 and a
		// threshold of 15 gives 12>=15, false. With no record, or a threshold of 0 or less, the
		// flag keeps its value.
		if(shouldLoginUserPropVersion>0){
			PackageManager pm = context.getPackageManager();
			try {
				PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
				int versionCode = packageInfo.versionCode;
				//根据最早有安装记录的版本号决定是否启用登录用户属性
				SharedPreferences sp = context.getSharedPreferences("um_sp",Context.MODE_PRIVATE);
				for(int i=0;i<versionCode;i++){
					String key = SP_KEY_APP_INSTALL_TIME +i;
					long time = sp.getLong(key, 0);
					if(time!=0){
						// The parsed number always equals i, since the key was built from it.
						int version = Integer.parseInt(key.substring(SP_KEY_APP_INSTALL_TIME.length()));
						loginUserProperty = version>=shouldLoginUserPropVersion;
						if (isLogEnabled()) {
							LogUtils.error(TAG, "use login user property:" + "\n" + loginUserProperty);
						}
						break;
					}
				}
			} catch (Throwable throwable) {
				if (isLogEnabled()) {
					LogUtils.error(TAG, "use login user property: " + "exception!!!");
				}
			}
		}

		if (isLogEnabled()) {
			LogUtils.error(TAG, "use login user property 2:" + "\n" + loginUserProperty);
		}

		if(loginUserProperty) {
			// Casts context itself, unlike the getApplicationContext call further down, so context
			// must be an Application or this throws ClassCastException.
			GrowingIO.startWithConfiguration((Application) context, new Configuration()
					.setDebugMode(false)
					.setTestMode(false)
					.setOAIDEnable(true)
					.setChannel(analyticsChannel));
			String visitorId = UmengUtils.getDeviceId();
			if (isLogEnabled()) {
				LogUtils.info(TAG, "visitUserId: " + visitorId);
			}
			// GrowingIO's user id is set to the device id from UmengUtils.
			AbstractGrowingIO.getInstance().setUserId(visitorId);
		}
		// Runs after the GrowingIO setup above, so the log checks before this point use the value
		// from DebugUtils.isDebug(); from here on a release build logs nothing.
		debugEnabled = !release;
		// Each call to init registers another receiver instance in the main process.
		registerMainProcessReceiver();
		initInstallTime(context);
		Application application = (Application) context.getApplicationContext();
		application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
	}

	public static void setDebugEnabled(boolean enabled){
		debugEnabled = enabled;
	}

	public static boolean isDebugEnabled(){
		return debugEnabled;
	}

	/**
	 * Returns the same flag as isDebugEnabled.
	 */
	public static boolean isLogEnabled(){
		return debugEnabled;
	}

	/**
	 * Registers only when AppContext.get() is the main process; other processes only send.
	 */
	public static void registerMainProcessReceiver() {
		if (UmengUtils.isMainProcess(AppContext.get())) {
			IntentFilter filter = new IntentFilter(MainProcessReceiver.ACTION_STATISTICS);
			MainProcessReceiver receiver = new MainProcessReceiver();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				// From API 33 the receiver is registered as not exported.
				AppContext.get().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				// Below API 33 the receiver is exported: only senders holding the app's signature
				// permission, its own processes, reach it.
				AppContext.get().registerReceiver(receiver, filter,
						AppContext.get().getPackageName() + MainProcessReceiver.PERMISSION_SUFFIX, null);
			}
		}
	}

	public static class MainProcessReceiver extends BroadcastReceiver {

		public final static String ACTION_STATISTICS = "com.money.statistics.MainProcessLifeCycleRecever";
		public final static String PERMISSION_SUFFIX = ".permission.MAIN_PROCESS_STATISTICS";

		public final static String INTENT_KEY_PKG = "INTENT_KEY_PKG";
		public final static String INTENT_KEY_COM_NAME = "INTENT_KEY_COM_NAME";
		public final static String INTENT_KEY_ACTIVITY_INTENT = "INTENT_KEY_ACTIVITY_INTENT";
		public final static String INTENT_KEY_ACTIVITY_STATUS = "INTENT_KEY_ACTIVITY_STATUS";

		/**
		 * setPackage limits delivery to this app's package, and the package extra is checked again
		 * in onReceive. The original intent travels along so the ignore-statistics extra still
		 * applies when the event is replayed.
		 */
		public static void sendLifecycleBroadcast(Activity activity , int flag) {
			Intent intent = new Intent(ACTION_STATISTICS);
			intent.setPackage(activity.getPackageName());
			intent.putExtra(INTENT_KEY_PKG, activity.getPackageName());
			intent.putExtra(INTENT_KEY_COM_NAME, activity.getComponentName());
			intent.putExtra(INTENT_KEY_ACTIVITY_INTENT, activity.getIntent());
			intent.putExtra(INTENT_KEY_ACTIVITY_STATUS, flag);
			activity.sendBroadcast(intent);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Hands the broadcast to GrowingIO's VdsAgent before any filtering.
			VdsAgent.onBroadcastReceiver(this, context, intent);
			// Drops broadcasts whose package extra is missing or differs from the receiving app's
			// package.
			if (intent == null || !TextUtils.equals(intent.getStringExtra(INTENT_KEY_PKG), context.getPackageName())) {
				return;
			}
			ComponentName componentName = intent.getParcelableExtra(INTENT_KEY_COM_NAME);
			Intent activityIntent = intent.getParcelableExtra(INTENT_KEY_ACTIVITY_INTENT);
			// A missing status extra gives -1, which matches no branch, so nothing is replayed.
			int flag = intent.getIntExtra(INTENT_KEY_ACTIVITY_STATUS, -1);
			if (flag == Flag_TYPE_ACTIVITY_RESUME) {
				StatisticsAgent.getLifecycleCallbacks().onActivityResumed(createActivity(componentName, activityIntent));
			} else if (flag == Flag_TYPE_ACTIVITY_PAUSE) {
				StatisticsAgent.getLifecycleCallbacks().onActivityPaused(createActivity(componentName, activityIntent));
			} else if (flag == Flag_TYPE_ACTIVITY_CREATE) {
				// No saved state is carried in the broadcast, so the replayed create gets a null
				// bundle.
				StatisticsAgent.getLifecycleCallbacks().onActivityCreated(createActivity(componentName, activityIntent), null);
			} else if (flag == Flag_TYPE_ACTIVITY_START) {
				StatisticsAgent.getLifecycleCallbacks().onActivityStarted(createActivity(componentName, activityIntent));
			}else if (flag == Flag_TYPE_ACTIVITY_STOP) {
				StatisticsAgent.getLifecycleCallbacks().onActivityStopped(createActivity(componentName, activityIntent));
			}else if (flag == Flag_TYPE_ACTIVITY_DESTROY) {
				StatisticsAgent.getLifecycleCallbacks().onActivityDestroyed(createActivity(componentName, activityIntent));
			}
		}

		// 构造一个只带组件名和Intent的Activity,供主进程中的生命周期回调使用
		public final Activity createActivity(ComponentName componentName, Intent activityIntent) {
			// Sets the private mComponent field by reflection so callbacks reading
			// getComponentName() see the sender's activity; if that fails, the exception is
			// swallowed and the component stays unset.
			Activity activity = new Activity();
			try {
				Field field = activity.getClass().getDeclaredField("mComponent");
				field.setAccessible(true);
				field.set(activity, componentName);
			} catch (Exception e) {
			}
			// The intent is attached so the ignore-statistics check in resume and pause also works
			// on the bare activity.
			activity.setIntent(activityIntent);
			return activity;
		}
	}

	/**
	 * Compares against 86,400,000 ms; the l suffix makes the product a long. If installTime is
	 * still 0, the difference is the whole current epoch time, so this returns false.
	 */
	public static boolean isInstalledWithinDay(){
		return System.currentTimeMillis()-installTime < (1000*60*60*24l);
	}

	public static class CustomEvent {


		public static String truncateEvent(String eventString, int length) {
			return truncateEventString(eventString, length);
		}

		/**
		 * Only logs, and only in debug mode.
		 */
		public static void trackEvent(Context context, String eventId) {
			if (StatisticsAgent.isDebugEnabled()) {
				LogUtils.verbose(TAG, "statistics custom event:" + eventId);
			}
		}

		public static void trackEventWithAttributes(Context context, String eventId, Map<String, String> attributes) {
			if (StatisticsAgent.isDebugEnabled()) {
				LogUtils.verbose(TAG, "statistics custom event:" + eventId + " "
						+ (attributes != null ? attributes.toString() : "null"));
			}
		}

		/**
		 * A non-null attributes map gets a "duration" entry, which the caller can see; a map
		 * created here for a null argument stays local to this method.
		 */
		public static void trackEventWithDuration(Context context, String eventId, Map<String, String> attributes, int durationInMillisecond) {
			if (StatisticsAgent.isDebugEnabled()) {
				LogUtils.verbose(TAG, "statistics custom event:" + eventId + " "
						+ (attributes != null ? attributes.toString() : "null") + " value:" + durationInMillisecond);
			}
			if (attributes == null) {
				attributes = new HashMap<>();
			}
			attributes.put("duration", String.valueOf(durationInMillisecond));
		}
		/**
		 * ensure the eventId is valid; only check the event string; attributes not included
		 *
		 * @param eventId
		 * @return true if the event id is valid
		 */
		public static boolean isValidEvent(String eventId) {
			return checkEventIdLength(eventId);
		}

		/**
		 * Trims first, so surrounding whitespace does not count toward the limit. Null and empty
		 * values come back unchanged.
		 */
		public static String truncateEventString(String value, final int length) {
			try {
				if (!TextUtils.isEmpty(value)) {
					value = value.trim();
					// Strings longer than length are cut to length characters, e.g. 128 at most.
					if (value.length() > length) {
						if (isDebugEnabled())
							LogUtils.warn(TAG, "Event string too long > " + length + " :" + value);
						value = value.substring(0, length);
					}
				}
			} catch (Exception e) {
				if (isDebugEnabled()) {
					e.printStackTrace();
				}
			}
			return value;
		}

		/**
		 * Counts bytes of the trimmed id, not characters; e.g. 50 characters that each take three
		 * bytes in UTF-8 make 150 bytes, which is over 128 and fails. An id of only spaces trims
		 * to 0 bytes and also fails.
		 */
		public static boolean checkEventIdLength(String eventId) {

			if (!TextUtils.isEmpty(eventId)) {
				try {
					int length = eventId.trim().getBytes().length;
					if (length > 0 && length <= 128) {
						return true;
					}
					if (isDebugEnabled()) {
						
						LogUtils.warn(TAG, "Event id is empty or too long in tracking Event:" + eventId);
					}
				} catch (Exception e) {

				}
			} else {
				if (isDebugEnabled())
					LogUtils.warn(TAG, "Event id is empty");
			}
			return false;
		}

		public static class EventBuilder {

			/**
			 * Stays null until the first addAttribute call; send uses that to choose between
			 * trackEvent and trackEventWithAttributes.
			 */
			public Map<String, String> attributes = null;

			public Context context;

			public String eventName;

			public EventBuilder(Context context, String eventName) {
				this.context = context;
				this.eventName = eventName;
			}

			/**
			 * The map is created even when the pair is then dropped, so send takes the attributes
			 * branch with an empty map. The empty-string warning is logged whether or not debug is
			 * on.
			 */
			public EventBuilder addAttribute(String key, String value) {
				if (attributes == null) {
					attributes = new HashMap<String, String>();
				}

				key = CustomEvent.truncateEvent(key, EVENT_LABEL_MAX_LENGTH);

				value = CustomEvent.truncateEvent(value, EVENT_VALUE_MAX_LENGTH);

				if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
					LogUtils.warn(TAG, "Event string is empty");
					return this;
				}
				attributes.put(key, value);
				return this;
			}

			public void send() {
				// isValidEvent only logs here; its result does not stop the send.
				isValidEvent(eventName);
				if (attributes == null)
					CustomEvent.trackEvent(context, eventName);
				else
					CustomEvent.trackEventWithAttributes(context, eventName, attributes);
			}

			public void sendWithDuration(int durationInMilliseconds) {
				isValidEvent(eventName);
				// attributes may still be null here; trackEventWithDuration handles that.
				CustomEvent.trackEventWithDuration(context, eventName, attributes, durationInMilliseconds);
			}
		}

	}
}
