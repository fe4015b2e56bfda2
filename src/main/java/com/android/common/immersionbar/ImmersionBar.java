package com.android.common.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velverio.sleepwell.R;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The status bar of a screen: its colour, light or dark icons, whether the content lies under it,
 * and title bars padded by its height. Settings are collected on the builder and applied by init().
 * By default the bar is transparent and the content lies under it. An activity keeps one set of
 * settings: a later with() on it (or on one of its fragments) starts from what was set before.
 */
public class ImmersionBar {

    public final Activity activity;
    public int statusBarColor = Color.TRANSPARENT;
    public boolean darkFont;
    /**
     * From 0 to 1; used only below Android M, and only when darkFont is set.
     */
    public float darkFontAlpha;
    public boolean fullScreen = true;
    public boolean fitsSystemWindows;
    public boolean transparentNavigationBar;
    /**
     * 0 means no title bar is padded.
     */
    public int titleBarId;

    public ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * Not synchronized, so with() belongs on the main thread.
     */
    public static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    public static ImmersionBar with(Fragment fragment) {
        // A fragment shares its activity's settings; the fragment must be attached, or
        // getActivity() is null.
        return with(fragment.getActivity());
    }

    public static ImmersionBar withActivity(Activity activity) {
        return with(activity);
    }

    public static ImmersionBar withFragment(Fragment fragment) {
        return with(fragment);
    }

    public ImmersionBar statusBarColor(@ColorRes int colorRes) {
        // Resolved at once, so the colour's value at this call is the one kept.
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        return statusBarDarkFont(dark, 0f);
    }

    /**
     * Dark icons; where the system has none, the bar is darkened by alpha instead so that light
     * icons stay readable.
     */
    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        darkFont = dark;
        darkFontAlpha = alpha;
        return this;
    }

    public ImmersionBar darkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public ImmersionBar darkFont(boolean dark, float alpha) {
        return statusBarDarkFont(dark, alpha);
    }

    public ImmersionBar darkFontWithAlpha(boolean dark, float alpha) {
        return statusBarDarkFont(dark, alpha);
    }

    /** A translucent bar over the content, with dark or light icons. */
    public ImmersionBar setTranslucent(boolean dark, float alpha) {
        // Overrides an earlier statusBarColor and an earlier setFullScreen(false).
        fullScreen = true;
        statusBarColor = Color.TRANSPARENT;
        return statusBarDarkFont(dark, alpha);
    }

    /** true: the content lies under the status bar; false: it starts below it. */
    public ImmersionBar setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        transparentNavigationBar = true;
        return this;
    }

    /** The view (by id) that gets the status bar's height added on top. */
    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar would draw a scrim over the colour; clearing it and drawing the
        // bar background lets setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = statusBarColor;
        // LAYOUT_STABLE keeps the content's insets fixed when the system bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont) {
            // Dark status bar icons exist only from Android M; below it the icons stay light, so
            // the bar is darkened instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = blendBlack(color, darkFontAlpha);
            }
        }
        // fitsSystemWindows wins over fullScreen: the content then starts below the bar.
        boolean under = fullScreen && !fitsSystemWindows;
        if (under) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        window.setStatusBarColor(color);
        if (transparentNavigationBar) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Replaces all UI flags, so flags set elsewhere on the decor view are dropped by every
        // init().
        window.getDecorView().setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the root view of the screen's layout gets fitsSystemWindows.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        // Padding is added only when the content lies under the bar; otherwise the title bar would
        // be pushed down twice.
        if (titleBarId != 0 && under) {
            setTitleBar(activity, activity.findViewById(titleBarId));
        }
    }

    public void apply() {
        init();
    }

    public static int blendBlack(int color, float alpha) {
        // White with alpha 0.2 gives each channel 204 at alpha 255; transparent with 0.2 gives
        // alpha 51 and black, a 20% black veil.
        float keep = 1f - alpha;
        return Color.argb(Math.max(Color.alpha(color), (int) (alpha * 255)),
                (int) (Color.red(color) * keep), (int) (Color.green(color) * keep),
                (int) (Color.blue(color) * keep));
    }

    public static int getStatusBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        // The system's own status bar dimension; 0 when it is not found.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return getStatusBarHeight(fragment.getActivity());
    }

    /**
     * Moves the title bars' content below the status bar: each view gets the bar's height as top
     * padding (and as extra height when its height is fixed), once.
     */
    public static void setTitleBar(Activity activity, View... views) {
        int height = getStatusBarHeight(activity);
        for (View view : views) {
            if (view == null) {
                continue;
            }
            // The tag holds the height already added, so repeated calls don't pad twice: 0 added
            // and 72 now adds 72; a later call with 72 is skipped.
            Object added = view.getTag(R.id.immersion_title_bar);
            int before = added instanceof Integer ? (Integer) added : 0;
            if (before == height) {
                continue;
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Only a fixed height grows; wrap_content and match_parent are negative and rely on
            // the padding alone.
            if (lp != null && lp.height > 0) {
                lp.height += height - before;
                view.setLayoutParams(lp);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height - before,
                    view.getPaddingRight(), view.getPaddingBottom());
            view.setTag(R.id.immersion_title_bar, height);
        }
    }

    public static void setTitleBar(Fragment fragment, View... views) {
        setTitleBar(fragment.getActivity(), views);
    }

    /** Makes a placeholder view exactly as tall as the status bar. */
    public static void setStatusBarView(Activity activity, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view with no layout params yet gets match_parent width.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        lp.height = getStatusBarHeight(activity);
        view.setLayoutParams(lp);
    }
}
