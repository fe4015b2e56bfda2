package com.velverio.sleepwell.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.common.model.PlayItem;
import com.android.common.store.CookieStore;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.mvp.view.fragment.AboutUsFragment;
import com.velverio.sleepwell.mvp.view.fragment.BookPages;
import com.velverio.sleepwell.mvp.view.fragment.SettingFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The app's start, as a user meets it: the launcher, the first-run agreement, the main screen's
 * tabs, and the settings tab's pages. Run alone it is the app's start command (README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    public BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Each test gets its own backend, which is stopped after the test.
        backend = BookPages.startBackend();
    }

    @After
    public void stopBackend() {
        BookPages.stopBackend(backend);
        // Runs after every test so click state from one test does not reach the next.
        BookPages.allowClicks();
    }

    @Test
    public void firstLaunchAsksForTheAgreementAndAgreeingOpensTheMainScreen() {
        SpAct launch = Robolectric.buildActivity(SpAct.class).setup().get();
        // Idling commits the agreement dialog fragment before it is looked up by tag.
        idle();
        DialogFragment dialog = agreementDialog(launch);
        View window = dialog.getDialog().getWindow().getDecorView();

        // agreeing before ticking the box only reminds
        window.findViewById(R.id.tv_agreement).performClick();
        idle();
        assertEquals("请确认已阅读《用户协议》及《隐私政策》", ShadowToast.getTextOfLatestToast());
        // Nothing is stored until the user agrees.
        assertEquals("", CookieStore.getAgreement());
        assertFalse(launch.isFinishing());

        ((CheckBox) window.findViewById(R.id.cb_check)).setChecked(true);
        window.findViewById(R.id.tv_agreement).performClick();
        idle();
        // Agreeing stores "Agree" and starts the main screen in place of the launcher.
        assertEquals("Agree", CookieStore.getAgreement());
        assertEquals(ManAct.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void laterLaunchesGoStraightToTheMainScreen() {
        // A stored "yes" already counts as agreed, and this launch rewrites it to "Agree".
        CookieStore.setAgreement("yes");
        SpAct launch = Robolectric.buildActivity(SpAct.class).setup().get();
        // No idle is needed here: the redirect happens during setup itself.
        assertEquals(ManAct.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
        assertEquals("Agree", CookieStore.getAgreement());
    }

    @Test
    public void agreementLinksOpenThePagesAndDecliningKeepsAskingUntilBackLeaves() {
        SpAct launch = Robolectric.buildActivity(SpAct.class).setup().get();
        idle();
        DialogFragment dialog = agreementDialog(launch);
        View window = dialog.getDialog().getWindow().getDecorView();

        window.findViewById(R.id.tv_user_agreement).performClick();
        idle();
        assertEquals(UsPriAct.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        window.findViewById(R.id.tv_privacy).performClick();
        idle();
        assertEquals(SecPriAct.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());

        // Declining only shows a toast. The dialog stays up and the launcher keeps running.
        window.findViewById(R.id.tv_dis_agreement).performClick();
        idle();
        assertEquals(launch.getString(R.string.usri_disagree_then_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(launch.isFinishing());

        // Back on the dialog leaves the app without storing any agreement.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(launch.isFinishing());
        assertEquals("", CookieStore.getAgreement());
    }

    @Test
    public void mainScreenOpensOnThePlayTabAndTheBottomBarMovesThePages() {
        ManAct main = Robolectric.buildActivity(ManAct.class).setup().get();
        idle();
        // Five pages. The pager and the bottom bar both start on index 2, the player.
        assertEquals(5, main.pagerSlideForbid.getAdapter().getCount());
        assertEquals(2, main.pagerSlideForbid.getCurrentItem());
        assertEquals(2, main.mainBottomNavigation.getCurrentTabPosition());

        // Tabs map to pages in order: the second tab goes to index 1, the first to index 0.
        main.mainBottomNavigation.secondTab.performClick();
        idle();
        assertEquals(1, main.pagerSlideForbid.getCurrentItem());
        main.mainBottomNavigation.firstTab.performClick();
        idle();
        assertEquals(0, main.pagerSlideForbid.getCurrentItem());

        // the pager can't be swiped: only the bar moves it
        assertFalse(main.pagerSlideForbid.onTouchEvent(android.view.MotionEvent.obtain(0, 0,
                android.view.MotionEvent.ACTION_DOWN, 10, 10, 0)));

        // a play request brings the player tab forward
        EventBus.getDefault().post(new PlayItem());
        // An empty PlayItem is enough. Idling lets the switch back to index 2 finish in both the
        // pager and the bar.
        idle();
        assertEquals(2, main.pagerSlideForbid.getCurrentItem());
        assertEquals(2, main.mainBottomNavigation.getCurrentTabPosition());
    }

    @Test
    public void settingsTabOpensAboutAndThePrivacyPages() {
        ActivityController<ManAct> controller = Robolectric.buildActivity(ManAct.class).setup();
        ManAct main = controller.get();
        idle();
        main.mainBottomNavigation.fourthTab.performClick();
        idle();
        // The fourth tab shows fragments index 3, the settings page.
        SettingFragment settings = (SettingFragment) main.fragments.get(3);
        assertEquals("设置", settings.tvCenter.getText().toString());
        // A top-level tab has no back button.
        assertEquals(View.GONE, settings.iv_back.getVisibility());

        // "murx" opens About as a fragment in R.id.container, over the pager.
        settings.getView().findViewById(R.id.murx).performClick();
        idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof AboutUsFragment);
        AboutUsFragment about = (AboutUsFragment) shown;
        assertEquals("关于我们", about.tvTitle.getText().toString());
        assertEquals("1.0", about.tvVersion.getText().toString());
        about.ivBack.performClick();
        idle();
        // Back removes About, leaving the container empty and settings shown again.
        assertEquals(null, main.getSupportFragmentManager().findFragmentById(R.id.container));
        assertTrue(settings.isVisible());

        settings.getView().findViewById(R.id.yhxy).performClick();
        idle();
        assertEquals(UsPriAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        settings.getView().findViewById(R.id.yszc).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertNotNull(privacy);
        assertEquals(SecPriAct.class.getName(), privacy.getComponent().getClassName());
        controller.destroy();
    }

    /**
     * Finds the dialog by its tag and checks that it is showing with its agree button. Shared with
     * other tests, hence public static.
     */
    public static DialogFragment agreementDialog(SpAct launch) {
        DialogFragment dialog = (DialogFragment) launch.getSupportFragmentManager()
                .findFragmentByTag("userAgreementPrivacyFragment");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(getText(dialog, R.id.tv_agreement), "同意");
        return dialog;
    }

    public static String getText(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    /**
     * Runs everything posted to the main looper so far, including fragment commits, toasts and
     * delayed clicks.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
