/*
 * Loads the app-lock settings from global preferences when the single holder instance is built: a
 * JSON set of locked apps and a stored password that checkPassword compares against input. A
 * static list of package names gets four fixed entries at class load. It is then extended on a
 * background thread with the system apps that answer an image-pick intent, so what a reader sees
 * depends on whether that task has finished.
 */
package com.android.common.e4;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.android.common.util.SharedPrefs;
import com.android.common.app.AppContext;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.money.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppLockManager {

    /**
     * Filled first with fixed entries in the static block, then appended to by the background
     * task, so its length can change after class load.
     */
    public static final ArrayList<String> trustedPackages;

    public String password;
    public Gson gson;

    static {
        trustedPackages = new ArrayList<>();
        trustedPackages.add("com.tencent.mobileqq");
        trustedPackages.add("com.tencent.mm");
        trustedPackages.add("com.smile.gifmaker");
        trustedPackages.add("com.ss.android.ugc.aweme");

        // System apps that can pick images are trusted as well
        ThreadPool.runOnNonUIThread(() -> {
            PackageManager packageManager = AppContext.getContext().getPackageManager();
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
            for (int i = 0; i < resolveInfoList.size(); i++) {
                String pkg = resolveInfoList.get(i).activityInfo.packageName;
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(pkg, 0);
                    if (packageInfo != null) {
                        // Only packages whose ApplicationInfo carries FLAG_SYSTEM are added. A
                        // package that disappears between the query and this lookup throws
                        // NameNotFoundException, which is printed and skipped.
                        if (packageInfo.applicationInfo != null && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            trustedPackages.add(pkg);
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public AppLockManager() {
        Set<String> lockedApps = new HashSet<>();
        ArrayList<String> ignoredApps = new ArrayList<>();

        gson = new Gson();
        String json = SharedPrefs.getGlobal().getString("sp_lock_apps_j");
        if (!TextUtils.isEmpty(json)) {
            lockedApps = gson.fromJson(json, new TypeToken<Set<String>>() {}.getType());
        }
        // Whatever string the preferences hold under this key is kept as-is and compared directly
        // by checkPassword.
        password = SharedPrefs.getGlobal().getString("sp_app_lock_password");
    }

    public static AppLockManager getInstance() {
        return Holder.instance;
    }

    /**
     * Empty or null input is rejected even when the stored password is also empty; otherwise
     * TextUtils.equals does a null-safe, exact string comparison.
     */
    public boolean checkPassword(String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        return TextUtils.equals(password, input);
    }

    public static class Holder {
        public static AppLockManager instance = new AppLockManager();
    }
}
