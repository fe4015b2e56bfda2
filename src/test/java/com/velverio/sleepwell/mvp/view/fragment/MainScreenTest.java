package com.velverio.sleepwell.mvp.view.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.common.model.PlayItem;
import com.velverio.sleepwell.mvp.view.activity.ManAct;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The main screen as the app opens it: ManAct on tab 2, the player stand-in ticking on the main
 * looper, play requests posted on the bus the way the books, radio and history rows post them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreenTest {

    /** Album 1001 of the content stand-in: 25 tracks, the 2nd one 90 s long. */
    public static final long ALBUM = 1001;

    public ActivityController<ManAct> controller;
    public ManAct act;
    public PlayFragment play;

    @Before
    public void openTheApp() {
        // setup() takes the activity through create, start, resume and visible before the looper
        // is idled.
        controller = Robolectric.buildActivity(ManAct.class).setup();
        act = controller.get();
        idle();
        // The cast fails if PlayFragment ever stops being index 2 of fragments.
        play = (PlayFragment) act.fragments.get(2);
    }

    @After
    public void closeTheApp() {
        // Runs the activity down through pause, stop and destroy, so the next test's activity does
        // not run alongside this one.
        controller.pause().stop().destroy();
    }

    /** Posts a play request the way the books, radio and history rows do. */
    public static void play(PlayItem item) {
        // Idling after the post means main-thread subscribers have already run when this returns.
        EventBus.getDefault().post(item);
        idle();
    }

    public static PlayItem trackItem(TrackList album, int index) {
        PlayItem item = new PlayItem();
        item.track = album.getTracks().get(index);
        item.trackList = album;
        // index must match the track's position in the list above.
        item.index = index;
        return item;
    }

    public static PlayItem radioItem(Radio radio) {
        PlayItem item = new PlayItem();
        item.isRadio = true;
        item.radio = radio;
        return item;
    }

    public static TrackList tracksOf(long albumId) {
        Map<String, String> params = new HashMap<>();
        // Always page 1 in ascending order, so for ALBUM this is the first page of its 25 tracks.
        params.put("album_id", String.valueOf(albumId));
        params.put("sort", "asc");
        params.put("page", "1");
        AtomicReference<TrackList> result = new AtomicReference<>();
        // The answer is read right after the looper idles. If it has not come by then, result
        // stays null.
        CommonRequest.getTracks(params, callback(result));
        idle();
        return result.get();
    }

    public static List<Radio> radiosOf(long categoryId) {
        Map<String, String> params = new HashMap<>();
        params.put("radio_category_id", String.valueOf(categoryId));
        AtomicReference<RadioListByCategory> result = new AtomicReference<>();
        CommonRequest.getRadiosByCategory(params, callback(result));
        idle();
        // Throws NullPointerException if no answer arrived by the idle.
        return result.get().getRadios();
    }

    public static <T> IDataCallBack<T> callback(AtomicReference<T> result) {
        return new IDataCallBack<T>() {
            @Override
            public void onSuccess(T object) {
                result.set(object);
            }

            @Override
            public void onError(int code, String message) {
                // Thrown from inside the callback, so it fails the test only when the callback
                // runs on the test's thread.
                throw new AssertionError(message);
            }
        };
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out tall enough for all of its rows. */
    public static void layOut(RecyclerView list) {
        // Exact 480×2000 measure, tall enough that every row a test touches gets laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    /** Taps a list row as the user would. */
    public static void clickRow(RecyclerView list, int position) {
        layOut(list);
        // Null when the row is not laid out. The assert fails with a clear message there instead
        // of a NullPointerException.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        row.itemView.performClick();
        idle();
    }

    /** Glide decodes off the main thread: lets it finish, a few ms at a time. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // Up to 100 rounds with 10 ms of real sleep each, about 1 s, before the final assert.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping.
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
