package com.velverio.sleepwell.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velverio.sleepwell.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records the shapes and texts a view draws. */
    static class RecordingCanvas extends Canvas {
        final List<String> calls = new ArrayList<>();

        RecordingCanvas() {
            super(Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888));
        }

        @Override public void drawCircle(float cx, float cy, float radius, Paint paint) {
            calls.add("circle " + cx + "," + cy + " r" + radius);
        }

        @Override public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            calls.add("roundRect " + rect.toShortString() + " r" + rx);
        }

        @Override public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            calls.add("rect " + left + "," + top + "," + right + "," + bottom);
        }

        @Override public void drawText(String text, float x, float y, Paint paint) {
            calls.add("text " + text);
        }
    }

    private static List<String> draw(View view, String prefix) {
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        List<String> drawn = new ArrayList<>();
        for (String call : canvas.calls) if (call.startsWith(prefix)) drawn.add(call);
        return drawn;
    }

    private RoundImageView roundImage(AttributeSet attrs) {
        RoundImageView view = new RoundImageView(context, attrs);
        view.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 100, 100);
        return view;
    }

    @Test
    public void roundImageViewDrawsTheShapeItsAttributesAsk() {
        RoundImageView circle = roundImage(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.circle, "true").build());
        assertEquals(Arrays.asList("circle 50.0,50.0 r46.0"), draw(circle, ""));

        // The XML radius is used, a true corner flag squares that corner, and the expanded rect
        // stays the same from one draw to the next.
        RoundImageView rounded = roundImage(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cornerRadius, "12px")
                .addAttribute(R.attr.roundTopLeft, "true")
                .addAttribute(R.attr.expandRight, "true").build());
        List<String> expected = Arrays.asList("roundRect [0.0,0.0][120.0,120.0] r12.0", "rect 0.0,0.0,12.0,12.0");
        assertEquals(expected, draw(rounded, ""));
        assertEquals(expected, draw(rounded, ""));
    }

    @Test
    public void storageRingShowsThePercentAndTurnsToTheHighlightAtFifty() {
        StorageCircleProgressBar ring = new StorageCircleProgressBar(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.storageProgressColor, "#FF00FF00")
                .addAttribute(R.attr.storageHighlightColor, "#FFFF0000").build());
        ring.layout(0, 0, 200, 200);
        ring.setStorageUsage("12 GB / 32 GB");

        ring.setProgress(49);
        assertEquals(0xFF00FF00, ring.progressPaint.getColor());
        assertEquals(Arrays.asList("text 49", "text %", "text 12 GB / 32 GB"), draw(ring, "text"));
        ring.setProgress(50);
        assertEquals(0xFFFF0000, ring.progressPaint.getColor());

        // An opaque fixed colour applies at once and holds whatever the progress.
        ring.setProgressFixedColor(0xFF0000FF);
        assertEquals(0xFF0000FF, ring.progressPaint.getColor());
        ring.setProgress(10);
        assertEquals(0xFF0000FF, ring.progressPaint.getColor());
        // null clears it: the colour follows the progress again.
        ring.setProgressFixedColor(null);
        ring.setProgress(10);
        assertEquals(0xFF00FF00, ring.progressPaint.getColor());
    }

    @Test
    public void spreadItemShowsItsSizeOnceKnownAndReportsTheChoice() {
        SpreadItem item = new SpreadItem(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.spreadTitle, "Cache")
                .addAttribute(R.attr.spreadLabel, "Thumbnails").build());
        List<Double> chosen = new ArrayList<>();
        item.setChosenListener((view, size) -> chosen.add(size));
        assertEquals("Cache", item.titleText.getText().toString());
        assertEquals("Thumbnails", item.labelText.getText().toString());
        assertTrue(item.mainProgressDrawable.isRunning());
        assertEquals(View.INVISIBLE, item.mainCheckBox.getVisibility());
        assertEquals(View.GONE, item.subLayout.getVisibility());

        item.setSize(1536);
        assertFalse(item.mainProgressDrawable.isRunning());
        assertEquals(View.INVISIBLE, item.mainProgress.getVisibility());
        assertEquals(View.VISIBLE, item.mainCheckBox.getVisibility());
        assertEquals(View.VISIBLE, item.subLayout.getVisibility());
        assertEquals("1.5 KB selected", item.mainSizeText.getText().toString());
        assertEquals("1.5 KB", item.subSizeText.getText().toString());

        // Unticking takes the size back and clears both rows; a tap on the row collapses it.
        item.mainCheckBox.performClick();
        assertEquals(Arrays.asList(1536.0, -1536.0), chosen);
        assertFalse(item.subCheckBox.isChecked());
        assertEquals("0 B", item.mainSizeText.getText().toString());
        item.mainLayout.performClick();
        assertEquals(View.GONE, item.subLayout.getVisibility());
    }

    @Test
    public void mainTabLayoutChangesTabOnlyWhenTheListenerAgrees() {
        MainTabLayout tabs = new MainTabLayout(context);
        for (int id : new int[] {R.id.main_tab_ll_task, R.id.main_tab_ll_data, R.id.main_tab_ll_environment,
                R.id.red_dot_task, R.id.red_dot_env}) {
            TextView child = new TextView(context);
            child.setId(id);
            tabs.addView(child);
        }
        tabs.onFinishInflate();
        List<Integer> asked = new ArrayList<>();
        boolean[] agree = {false};
        tabs.setMainTabLayoutListener(idx -> {
            asked.add(idx);
            return agree[0];
        });
        TextView task = tabs.findViewById(R.id.main_tab_ll_task);
        TextView data = tabs.findViewById(R.id.main_tab_ll_data);

        task.performClick();
        assertEquals(1, tabs.currentTab);
        agree[0] = true;
        task.performClick();
        assertEquals(Arrays.asList(0, 0), asked);
        assertEquals(0, tabs.currentTab);
        assertEquals(context.getResources().getColor(R.color.main_tab_text_selected), task.getCurrentTextColor());
        assertEquals(context.getResources().getColor(R.color.main_tab_text_unselected), data.getCurrentTextColor());
        assertSame(tabs.selectedIcons[0], task.getCompoundDrawables()[1]);
        assertSame(tabs.unselectedIcons[1], data.getCompoundDrawables()[1]);
        assertEquals(View.GONE, tabs.findViewById(R.id.red_dot_task).getVisibility());
    }

    @Test
    public void topTabStripReportsTheTabTapped() {
        SlideTapTopLayout strip = new SlideTapTopLayout(context);
        List<Integer> reported = new ArrayList<>();
        strip.setTabChangeListener(reported::add);

        strip.findViewById(R.id.tab_3).performClick();
        strip.findViewById(R.id.tab_3).performClick();
        strip.findViewById(R.id.tab_1).performClick();
        assertEquals(Arrays.asList(2, 0), reported);
        assertEquals(context.getResources().getColor(R.color.text_color_3), strip.firstTab.getCurrentTextColor());
        assertEquals(context.getResources().getColor(R.color.text_color_4), strip.thirdTab.getCurrentTextColor());
    }

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void dragsGoWhereTheirDirectionSays() {
        // The horizontal list claims mainly horizontal drags from the views around it.
        Boolean[] parentAsked = {null};
        FrameLayout parent = new FrameLayout(context) {
            @Override public void requestDisallowInterceptTouchEvent(boolean disallow) {
                parentAsked[0] = disallow;
            }
        };
        MyScrollRecyclerView list = new MyScrollRecyclerView(context);
        parent.addView(list);
        list.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        list.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 105, 130));
        assertNull(parentAsked[0]);
        list.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 105));
        assertTrue(parentAsked[0]);

        // The panel takes an upward drag only while collapsed and a downward one only while expanded.
        MySlidingUpPanelLayout panel = new MySlidingUpPanelLayout(context);
        panel.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        panel.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 60));
        assertTrue(panel.scrollEnabled);
        panel.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 140));
        assertFalse(panel.scrollEnabled);
        panel.setExpand(true);
        panel.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 140));
        assertTrue(panel.scrollEnabled);
        panel.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 60));
        assertFalse(panel.scrollEnabled);
    }
}
