package com.velverio.sleepwell.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velverio.sleepwell.mvp.view.activity.ManAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * ManAct's bottom bar: the app opens on the Play tab, a tapped tab shows its page and is the only
 * one selected, and a tab that does not exist is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MainBottomNavigationTest {

    ActivityController<ManAct> controller;
    ManAct act;
    MainBottomNavigation bar;

    @Before
    public void openTheApp() {
        controller = Robolectric.buildActivity(ManAct.class).setup();
        act = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        bar = act.mainBottomNavigation;
    }

    @After
    public void closeTheApp() {
        controller.pause().stop().destroy();
    }

    @Test
    public void aTappedTabShowsItsPageAndIsTheOnlyOneSelected() {
        assertEquals(2, act.pagerSlideForbid.getCurrentItem());
        assertTrue(bar.thirdTab.isSelected());

        bar.firstTab.performClick();
        assertEquals(0, act.pagerSlideForbid.getCurrentItem());
        assertTrue(bar.firstTab.isSelected());
        assertFalse(bar.thirdTab.isSelected());

        bar.fourthTab.performClick();
        assertEquals(3, act.pagerSlideForbid.getCurrentItem());
        assertTrue(bar.fourthTab.isSelected());
        assertFalse(bar.firstTab.isSelected());
    }

    @Test
    public void aTabThatDoesNotExistIsRefused() {
        try {
            bar.setCurrentTab(5);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(2, bar.getCurrentTabPosition());
        assertEquals(2, act.pagerSlideForbid.getCurrentItem());
    }
}
