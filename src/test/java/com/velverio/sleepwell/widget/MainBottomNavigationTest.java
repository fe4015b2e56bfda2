package com.velverio.sleepwell.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velverio.sleepwell.mvp.view.fragment.MainScreenTest;

import org.junit.Before;
import org.junit.Test;

/**
 * ManAct's bottom bar: the app opens on the Play tab, a tapped tab shows its page and is the only
 * one selected, and a tab that does not exist is refused.
 */
public class MainBottomNavigationTest extends MainScreenTest {

    MainBottomNavigation bar;

    @Before
    public void findTheBar() {
        bar = act.mainBottomNavigation;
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
