package com.velverio.sleepwell.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.android.common.immersionbar.ImmersionBar;
import com.android.common.util.PermissionUtils;
import com.velverio.sleepwell.mvp.view.fragment.PermissionGuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The permission guides: they open, play their animation, pick the ROM's guide and close. */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuidesTest {

    @Before
    public void setUp() {
        // Lottie parses its json in an AsyncTask: run it in place, the result still comes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Undoes the executor override so AsyncTasks in later test classes run normally again.
     */
    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The idle delivers the parsed composition. A composition plus progress above zero means the
     * animation both loaded and ran.
     */
    private static void assertPlays(LottieAnimationView view) {
        idle();
        assertNotNull(view.getComposition());
        // Robolectric runs an endless animation through a couple of rounds: it has moved on.
        assertTrue(view.getProgress() > 0f);
    }

    /**
     * Marks the op as ignored for this app's own uid and package, which the guides treat as that
     * permission missing.
     */
    private static void deny(int op) {
        Context context = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(op, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
    }

    @Test
    public void permissionGuide_playsItsAnimation_sizesStatusBar_andCloseOrHelpFinish() {
        PermissionGuideActivity guide = Robolectric.setupActivity(PermissionGuideActivity.class);
        assertPlays(guide.lottieSz);
        // Checked separately because two zero heights would still pass the equality below.
        assertTrue(guide.statusBarView.getLayoutParams().height > 0);
        assertEquals(ImmersionBar.getStatusBarHeight(guide), guide.statusBarView.getLayoutParams().height);
        guide.ivClose.performClick();
        idle();
        assertTrue(guide.isFinishing());

        // A fresh guide is needed because the first one is already finishing. The help view must
        // finish it as well.
        PermissionGuideActivity again = Robolectric.setupActivity(PermissionGuideActivity.class);
        idle();
        again.viewHelp.performClick();
        idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void pmsGuide_onMiui_showsTheGuideForWhatIsMissing() {
        // The manufacturer is set before the activity is created, since it picks which ROM's guide
        // is shown.
        ShadowBuild.setManufacturer("Xiaomi");
        PmsGuAct allowed = Robolectric.setupActivity(PmsGuAct.class);
        assertEquals(View.GONE, allowed.guideLayoutOne.getVisibility());
        assertEquals(View.GONE, allowed.guideLayoutTwo.getVisibility());

        // Denials stay in effect for the rest of the method: the next guide sees one permission
        // missing, the one after sees both.
        deny(PermissionUtils.OP_BACKGROUND_START_ACTIVITY);
        PmsGuAct popup = Robolectric.setupActivity(PmsGuAct.class);
        assertEquals(View.VISIBLE, popup.guideLayoutOne.getVisibility());
        assertEquals("后台弹出界面", popup.statusText.getText().toString());
        assertPlays(popup.xiaomiAnimation);

        deny(PermissionUtils.OP_SHOW_WHEN_LOCKED);
        PmsGuAct both = Robolectric.setupActivity(PmsGuAct.class);
        // With both permissions missing, the single-permission layout hides and the second layout
        // shows instead.
        assertEquals(View.GONE, both.guideLayoutOne.getVisibility());
        assertEquals(View.VISIBLE, both.guideLayoutTwo.getVisibility());
        assertPlays(both.xiaomiFallbackAnimation);
        ((View) both.guideLayoutTwo.getParent()).performClick();
        // Tapping the second layout's container closes the guide.
        assertTrue(both.isFinishing());
    }

    @Test
    public void pmsGuide_onColorOs_showsTheBackgroundRunGuide() {
        ShadowBuild.setManufacturer("OPPO");
        PmsGuAct guide = Robolectric.setupActivity(PmsGuAct.class);
        assertEquals(View.VISIBLE, guide.oppoLayout.getVisibility());
        // The ColorOS guide must not also show the MIUI layout.
        assertFalse(guide.guideLayoutOne.getVisibility() == View.VISIBLE);
        assertPlays(guide.oppoAnimation);
    }

    @Test
    public void floatGuide_playsItsAnimation() {
        FloGuAct guide = Robolectric.setupActivity(FloGuAct.class);
        assertPlays(guide.lottieGuide);
    }
}
