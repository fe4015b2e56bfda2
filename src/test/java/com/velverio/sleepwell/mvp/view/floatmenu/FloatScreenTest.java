package com.velverio.sleepwell.mvp.view.floatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.android.common.check.ActionCheck;
import com.android.common.event.FloatBallClickEvent;
import com.velverio.sleepwell.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FloatScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> posted = new ArrayList<>();
    private boolean hidden;

    @Subscribe
    public void onFloatBallClick(FloatBallClickEvent event) {
        // Records the action type: a clean tap posts 1, a cool-down tap posts 2.
        posted.add(event.type);
    }

    @Before
    public void setUp() {
        // ActionCheck's state is static. Moving the last allowed tap a full interval into the past
        // lets the first tap of each test through.
        ActionCheck.lastAllowedTime = -ActionCheck.MIN_INTERVAL;
        // Subscribes to receive the posted ball clicks. It is unregistered after each test so the
        // default bus holds no old subscribers.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** The float screen with the children its layout gives it. */
    private FloatScreen expandedScreen() {
        // Built by hand with the ids its layout would give it, so onFinishInflate is called
        // directly to look them up.
        FloatScreen screen = new FloatScreen(context, null);
        FrameLayout menu = new FrameLayout(context);
        menu.setId(R.id.expanded_menu);
        for (int id : new int[] {R.id.clean_button, R.id.cool_down_button}) {
            View button = new View(context);
            button.setId(id);
            menu.addView(button);
        }
        View mask = new View(context);
        mask.setId(R.id.mask_view);
        screen.addView(mask);
        screen.addView(menu);
        screen.onFinishInflate();
        screen.setHideListener(() -> hidden = true);
        screen.setMenuExpanded(true);
        // 500 ms lets the expand animation reach its end values.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return screen;
    }

    @Test
    public void theMenuExpandsAndCollapsesItselfAfterThreeSeconds() {
        FloatScreen screen = expandedScreen();
        // A nonzero offset makes the translation check below meaningful.
        assertNotEquals(0, screen.ballOffsetX);
        assertEquals(screen.ballOffsetX, screen.cleanButton.getTranslationX(), 0.5f);
        assertEquals(screen.menuOffsetY, screen.coolDownButton.getTranslationY(), 0.5f);
        assertEquals(1f, screen.coolDownButton.getAlpha(), 0f);

        // At 500 + 2000 = 2500 ms after expanding the menu is still up. At 4000 ms it has
        // collapsed, so the three-second mark lies between.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, screen.getVisibility());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, screen.getVisibility());
        assertFalse(screen.getMenuIsVisible());
        assertFalse(screen.getShowingMenu());
        assertFalse("the automatic collapse is not reported as a hide", hidden);
    }

    @Test
    public void tapsPostTheirActionOnlyWhenActionCheckAllowsIt() {
        FloatScreen screen = expandedScreen();
        screen.cleanButton.performClick();
        // This second tap comes at once and ActionCheck drops it. The one after 1000 ms more is
        // allowed and posts 2.
        screen.coolDownButton.performClick();
        assertEquals(List.of(1), posted);

        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        screen.coolDownButton.performClick();
        assertEquals(List.of(1, 2), posted);

        // A tap closes the menu and tells the listener.
        assertEquals(View.GONE, screen.getVisibility());
        // Unlike the automatic collapse, a tap reports the hide.
        assertTrue(hidden);
    }

    @Test
    @Config(qualifiers = "mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWaveFillsTheBallAndStopsOnceRemoved() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        WaveView wave = new WaveView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.autoStart, "true").build());
        root.addView(wave, new FrameLayout.LayoutParams(66, 66));
        // Laid out by hand so the wave has a size before it draws. autoStart has already started
        // the animator.
        wave.layout(0, 0, 66, 66);
        assertTrue(wave.animator.isStarted());

        Bitmap bitmap = Bitmap.createBitmap(66, 66, Bitmap.Config.ARGB_8888);
        wave.draw(new Canvas(bitmap));
        // Inside the ball, below the wave's crest.
        assertNotEquals(0, Color.alpha(bitmap.getPixel(33, 48)));

        root.removeView(wave);
        // Removing the view stops the animator.
        assertFalse(wave.animator.isStarted());
    }
}
