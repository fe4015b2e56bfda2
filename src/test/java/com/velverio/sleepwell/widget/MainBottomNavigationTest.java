package com.velverio.sleepwell.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velverio.sleepwell.mvp.view.fragment.MainScreenTest;

import org.junit.Before;
import org.junit.Test;

/**
 * ManAct's bottom bar: a tapped tab is the only one selected, and a tab that does not exist is
 * refused.
 */
public class MainBottomNavigationTest extends MainScreenTest {

    MainBottomNavigation bar;

    @Before
    public void findTheBar() {
        bar = act.mainBottomNavigation;
    }

    @Test
    public void onlyTheChosenTabIsSelected() {
        assertTrue(bar.thirdTab.isSelected());

        bar.firstTab.performClick();
        assertTrue(bar.firstTab.isSelected());
        assertFalse(bar.thirdTab.isSelected());

        bar.fourthTab.performClick();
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
