package com.velverio.sleepwell.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.common.base.BasePresenter;
import com.android.common.event.FinishEvent;
import com.android.common.event.PushConfirmEvent;
import com.android.common.event.PushEvent;
import com.android.common.mvp.Presenter;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.mvp.view.activity.SecPriAct;
import com.velverio.sleepwell.mvp.view.activity.UsPriAct;
import com.velverio.sleepwell.mvp.view.dialog.PushDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BsMvpActTest {

    @After
    public void clearBus() {
        // Sticky events stay on the default bus; without this, a FinishEvent would finish the
        // screens of later tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void stickyFinishEventFinishesOpenAndLaterScreens() {
        UsPriAct open = Robolectric.buildActivity(UsPriAct.class).setup().get();
        // The sticky event finishes the open screen, and a screen created later receives it when
        // it registers and finishes too.
        EventBus.getDefault().postSticky(new FinishEvent());
        assertTrue(open.isFinishing());

        SecPriAct later = Robolectric.buildActivity(SecPriAct.class).setup().get();
        assertTrue(later.isFinishing());
    }

    @Test
    public void forcedPushCannotBeCancelledAndItsButtonPostsConfirm() {
        SecPriAct activity = Robolectric.buildActivity(SecPriAct.class).setup().get();
        ConfirmCounter counter = new ConfirmCounter();
        EventBus.getDefault().register(counter);
        try {
            // A forced push (true) cannot be cancelled: back leaves it showing, and its button
            // posts a confirm while the dialog stays.
            EventBus.getDefault().post(new PushEvent("请更新到新版本", true));
            // The dialog is shown from the main looper, so idle before looking it up.
            shadowOf(Looper.getMainLooper()).idle();

            PushDialog dialog = shownPush(activity);
            Dialog window = dialog.getDialog();
            assertEquals("请更新到新版本", ((TextView) window.findViewById(R.id.tv_content)).getText().toString());
            assertFalse(dialog.isCancelable());
            window.onBackPressed();
            assertTrue(window.isShowing());

            window.findViewById(R.id.btn_sure).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, counter.count);
            // The same dialog instance is still shown after the confirm.
            assertSame(dialog, shownPush(activity));
            assertTrue(window.isShowing());
        } finally {
            EventBus.getDefault().unregister(counter);
        }
    }

    @Test
    public void unforcedPushIsDismissedByItsButtonAndShownOnce() {
        SecPriAct activity = Robolectric.buildActivity(SecPriAct.class).setup().get();
        EventBus.getDefault().post(new PushEvent("今晚早点休息", false));
        shadowOf(Looper.getMainLooper()).idle();
        // A second push while one is shown is ignored: the first message stays.
        EventBus.getDefault().post(new PushEvent("第二条", false));
        shadowOf(Looper.getMainLooper()).idle();

        PushDialog dialog = shownPush(activity);
        assertTrue(dialog.isCancelable());
        assertEquals("今晚早点休息", ((TextView) dialog.getDialog().findViewById(R.id.tv_content)).getText().toString());

        dialog.getDialog().findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The button of an unforced push removes the dialog fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("stop_service_dialogpush"));
    }

    @Test
    public void aShownPushOutlivesTheScreenBeingRecreated() {
        ActivityController<SecPriAct> controller = Robolectric.buildActivity(SecPriAct.class).setup();
        EventBus.getDefault().post(new PushEvent("今晚早点休息", false));
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog fragment is restored on the recreated screen, and its button still dismisses
        // it there.
        SecPriAct recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        PushDialog dialog = shownPush(recreated);
        dialog.getDialog().findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("stop_service_dialogpush"));
    }

    @Test
    public void switchFragmentShowsOverCurrentAndBackReturnsThenFinishes() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Page first = new Page();
        Page second = new Page();

        // With no current fragment, the page is added to the container.
        host.switchFragment(null, first);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, host.getSupportFragmentManager().findFragmentById(R.id.container));

        // The current page is hidden, not removed, and the new one goes into the same container.
        host.switchFragment(first, second);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isHidden());
        assertTrue(second.isVisible());
        assertSame(host.findViewById(R.id.container), second.getView().getParent());

        // The first back pops the top page and makes the one below current again.
        host.onBackPressed();
        assertFalse(second.isAdded());
        assertTrue(first.isVisible());
        assertSame(first, host.currentFragment);

        // Popping the last page still does not finish; only the next back does.
        host.onBackPressed();
        assertFalse(first.isAdded());
        assertFalse(host.isFinishing());
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void poppingAllPagesLeavesTheBottomFragmentCurrent() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Page bottom = new Page();
        // Added directly, not through switchFragment, so popping all pages must leave it in place.
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, bottom).commitNow();
        Page page = new Page();
        host.switchFragment(bottom, page);
        shadowOf(Looper.getMainLooper()).idle();

        page.popAllFragments();
        assertFalse(page.isAdded());
        assertSame(bottom, host.currentFragment);
    }

    @Test
    public void interceptingFragmentKeepsBackAndPresentersLiveWithTheScreen() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Host host = controller.get();
        assertSame(host, host.presenter.getView());

        Page page = new Page();
        // An intercepting page consumes back: it stays visible and the screen stays open.
        page.intercept = true;
        host.switchFragment(null, page);
        shadowOf(Looper.getMainLooper()).idle();
        host.onBackPressed();
        assertTrue(page.isVisible());
        assertFalse(host.isFinishing());

        // Destroying the screen detaches each presenter's view and empties the presenter list.
        controller.destroy();
        assertNull(host.presenter.getView());
        assertTrue(host.presenters.isEmpty());
    }

    private static PushDialog shownPush(SecPriAct activity) {
        // Looked up by the tag the push dialog is shown under.
        PushDialog dialog = (PushDialog) activity.getSupportFragmentManager().findFragmentByTag("stop_service_dialogpush");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /**
     * Counts each PushConfirmEvent posted on the bus.
     */
    public static class ConfirmCounter {
        int count;

        @Subscribe
        public void onConfirm(PushConfirmEvent event) {
            count++;
        }
    }

    /** A screen with a fragment container (the app's own host, ManAct, is not built yet). */
    public static class Host extends BsMvpAct {
        /**
         * The one presenter the host adds, kept so tests can check its attached view.
         */
        BasePresenter<Host> presenter;

        @Override
        public int getLayoutId() {
            return R.layout.activity_privacy;
        }

        @Override
        public void initView() {
            FrameLayout container = new FrameLayout(this);
            // The container needs this id because switchFragment places pages in it and the tests
            // check a page's parent against it.
            container.setId(R.id.container);
            addContentView(container, new FrameLayout.LayoutParams(-1, -1));
        }

        @Override
        public void addPresenters(List<Presenter> list) {
            presenter = new BasePresenter<>(this);
            list.add(presenter);
        }
    }

    /**
     * Only intercept matters here; the other hooks are left empty.
     */
    public static class Page extends BaseMvpFragment {
        boolean intercept;

        @Override
        public boolean shouldInterceptBack() {
            return intercept;
        }

        @Override
        public void addPresenters(List<Presenter> list) {
        }

        @Override
        public void initListener(View rootView) {
        }

        @Override
        public void initView(View rootView) {
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_push;
        }

        @Override
        public void initData() {
        }
    }
}
