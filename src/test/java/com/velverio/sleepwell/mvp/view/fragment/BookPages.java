package com.velverio.sleepwell.mvp.view.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.android.common.network.ApiClient;
import com.android.common.store.CookieStore;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.mvp.view.activity.ManAct;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the books tests share: the main screen on its books tab, the backend stand-in, and ways to
 * let answers arrive, to tap and to scroll.
 */
public class BookPages {

    /**
     * The main screen, moved to its books tab (tab 1) with the bottom bar.
     */
    public static ManAct mainOnBooksTab() {
        // Reset before building, because an earlier test may have left Butter Knife clicks
        // switched off.
        allowClicks();
        ManAct main = Robolectric.buildActivity(ManAct.class).setup().get();
        // Taps the bottom bar rather than swapping fragments directly, so the tab's own selection
        // code runs.
        main.mainBottomNavigation.secondTab.performClick();
        settle();
        return main;
    }

    public static TingBookFragment booksTab(ManAct main) {
        // The cast fails if the books tab ever stops being index 1 of fragments.
        return (TingBookFragment) main.fragments.get(1);
    }

    /**
     * The page shown over the tabs, in the main screen's container.
     */
    public static Fragment page(ManAct main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Butter Knife's click debouncing re-enables clicks with a task on the main looper; a test
     * that ends before that task runs leaves clicks off for the next one.
     */
    public static void allowClicks() {
        try {
            // Reflection on a private static field. If Butter Knife renames it, the failure shows
            // up here as an AssertionError.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The backend stand-in on a free port, the app pointed at it.
     */
    public static BackendServer startBackend() throws IOException {
        // Port 0 lets the server pick any free port, so runs never collide on a fixed one.
        BackendServer backend = BackendServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl());
        return backend;
    }

    /**
     * The app pointed at a port where nothing answers. The banner comes from the cache: the
     * built-in banner's picture is on a host that tests don't reach.
     */
    public static void backendDown() throws IOException {
        // The cover is an android.resource URI, so it loads from the app's own drawables without a
        // network.
        CookieStore.setItemCache("[{\"id\":1,\"albumName\":\"有声书·书风之1\",\"albumId\":\"1001\","
                + "\"albumUrl\":\"android.resource://com.velverio.sleepwell/drawable/xm_cover_album\"}]");
        // Starting and then stopping a server leaves a port with nothing listening, so requests
        // fail on connect instead of reaching some other service.
        BackendServer backend = BackendServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl());
        backend.stop();
    }

    public static void stopBackend(BackendServer backend) {
        if (backend != null) {
            backend.stop();
        }
        // Cleared even when no server was started, so a URL set by backendDown() does not carry
        // into the next test.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    /**
     * Runs the main thread, a frame at a time, until the condition holds (answers from the network
     * and image loads arrive from other threads).
     */
    public static void waitFor(BooleanSupplier condition) {
        // 300 rounds of 16 ms looper time plus 10 ms real sleep. That is 4.8 s of looper time and
        // at least 3 s of real time before giving up.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The real sleep gives background threads time to post their results onto the
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the page never got there");
    }

    public static void settle() {
        // Five 16 ms frames give 80 ms of looper time in frame-sized steps, so posts delayed
        // within that window run.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * A finger's tap on a row of the list.
     */
    public static void tapRow(RecyclerView list, int childIndex) {
        View row = list.getChildAt(childIndex);
        // Centre of the row in the list's coordinates, because getLeft and getTop are relative to
        // the parent.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Up comes 50 ms after down, well short of a long press, so the gesture reads as a tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        // Obtained events come from a shared pool and are handed back to it.
        down.recycle();
        up.recycle();
        settle();
    }

    /**
     * Scrolls the list to its last row, as a user reaching the bottom does.
     */
    public static void scrollToEnd(RecyclerView list) {
        // Needs an adapter. settle() then lets the scroll, and any page load it starts, get going.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }
}
