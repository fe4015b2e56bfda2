package com.velverio.sleepwell.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom bar: a tapped tab is reported and is the only one selected, the tab
 * already shown is not reported again, and a tab that does not exist is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MainBottomNavigationTest {

    MainBottomNavigation bar;
    final List<Integer> reported = new ArrayList<>();

    @Before
    public void showTheBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bar = new MainBottomNavigation(activity);
        activity.setContentView(bar);
        bar.setTabChangeListener(reported::add);
        bar.setCurrentTab(2);
    }

    @Test
    public void aTappedTabIsReportedAndIsTheOnlyOneSelected() {
        bar.firstTab.performClick();
        assertTrue(bar.firstTab.isSelected());
        assertFalse(bar.thirdTab.isSelected());

        bar.fifthTab.performClick();
        assertTrue(bar.fifthTab.isSelected());
        assertFalse(bar.firstTab.isSelected());
        assertEquals(4, bar.getCurrentTabPosition());

        bar.fifthTab.performClick();
        assertEquals(List.of(2, 0, 4), reported);
    }

    @Test
    public void aTabThatDoesNotExistIsRefused() {
        try {
            bar.setCurrentTab(5);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(2, bar.getCurrentTabPosition());
        assertTrue(bar.thirdTab.isSelected());
    }

    @Test
    public void theRingShowsTheShareOfTheSoundPlayed() {
        bar.setProgress(30, 120);
        assertEquals(25, bar.progressAvatarView.mProcessValue);
    }
}
