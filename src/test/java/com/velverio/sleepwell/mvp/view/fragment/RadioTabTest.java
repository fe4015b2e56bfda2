package com.velverio.sleepwell.mvp.view.fragment;

import static com.velverio.sleepwell.mvp.view.fragment.RadioPagesTest.row;
import static com.velverio.sleepwell.mvp.view.fragment.RadioPagesTest.settle;
import static com.velverio.sleepwell.mvp.view.fragment.RadioPagesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.velverio.sleepwell.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The radio tab as the main screen hosts it: tab 0 in a pager, the pages it opens over it.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioTabTest {

    /**
     * The same PlayRequests collector as the pages test, registered and unregistered around each
     * test.
     */
    private final RadioPagesTest.PlayRequests requests = new RadioPagesTest.PlayRequests();
    private Host host;

    @Before
    public void start() {
        EventBus.getDefault().register(requests);
        host = Robolectric.buildActivity(Host.class).setup().get();
        // Loading the tab's radios is posted, so the clock is advanced before any assert.
        settle();
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(requests);
    }

    @Test
    public void tabShowsMoreRowThenTheRadiosOfCategory5() {
        RecyclerView list = host.tab.rv_radio_list;
        // One "all categories" row, then the six radios of category 5: seven rows.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("全部电台分类", text(row(list, 0), R.id.tv_radio_more));
        assertEquals("文艺 1频道", text(row(list, 1), R.id.tv_radio_name));
        assertEquals("39769", text(row(list, 1), R.id.tv_radio_number));
        // Row 6 may be off screen; scrolling binds it so that row() finds a holder.
        list.scrollToPosition(6);
        settle();
        assertEquals("文艺 6频道", text(row(list, 6), R.id.tv_radio_name));
    }

    @Test
    public void moreOpensTheCategoryGridAndACategoryOpensItsRadios() {
        row(host.tab.rv_radio_list, 0).findViewById(R.id.tv_radio_more).performClick();
        settle();
        RadioClassifyFragment classify = (RadioClassifyFragment) host.shown();
        RecyclerView grid = row(classify.rv_radio_list, 0).findViewById(R.id.rv_classify_list);
        // Four columns for eight categories: two rows.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(8, grid.getAdapter().getItemCount());
        // Cell 1 is "音乐台".
        assertEquals("音乐台", text(row(grid, 1), R.id.tv_classify_name));

        row(grid, 1).performClick();
        settle();
        RadioDetailFragment detail = (RadioDetailFragment) host.shown();
        // The detail page is added over the grid, which is hidden, not removed, so back can show
        // it again.
        assertTrue(classify.isHidden());
        assertEquals("音乐台", detail.tv_page_title.getText().toString());
        assertEquals(2, detail.rv_radio_list.getAdapter().getItemCount());
        assertEquals("音乐 2频道", text(row(detail.rv_radio_list, 1), R.id.tv_radio_name));

        detail.iv_back.performClick();
        settle();
        assertFalse(detail.isAdded());
        // Back on the detail page shows the grid again.
        assertTrue(classify.isVisible());
        classify.iv_back.performClick();
        settle();
        assertFalse(classify.isAdded());
        assertTrue(host.tab.isVisible());
    }

    @Test
    public void tappingARadioOnTheTabPostsItsPlayRequest() {
        // Row 0 is the "more" row, so row 2 is the second radio (data id 2010).
        row(host.tab.rv_radio_list, 2).performClick();
        assertEquals(1, requests.items.size());
        assertTrue(requests.items.get(0).isRadio);
        assertEquals(2010L, requests.items.get(0).radio.getDataId());
        // A tap on the tab posts the request but leaves the tab shown, unlike a tap on a detail
        // page.
        assertTrue(host.tab.isVisible());
    }

    @Test
    public void failedLoadKeepsTheTabsRowsAndTheTabReloadsWhenShownAgain() {
        RadioPlayFragment tab = host.tab;
        // RadioPresenter reports a failed request as a null list.
        tab.onRadioListByCategoryLoaded(null);
        settle();
        // A null result keeps the rows already shown instead of clearing them.
        assertEquals(7, tab.rv_radio_list.getAdapter().getItemCount());

        tab.adapter.setItems(new ArrayList<>());
        tab.adapter.notifyDataSetChanged();
        // Becoming visible again with no rows reloads them.
        tab.setUserVisibleHint(true);
        settle();
        assertEquals(7, tab.rv_radio_list.getAdapter().getItemCount());
    }

    /** The main screen's frame: the tabs in a pager under R.id.container. */
    public static class Host extends RadioPagesTest.Host {
        RadioPlayFragment tab;

        @Override
        public void initView() {
            super.initView();
            ViewPager pager = new ViewPager(this);
            // A ViewPager with a FragmentPagerAdapter needs a view id; without one it throws when
            // it adds its pages.
            pager.setId(View.generateViewId());
            // Index 0 puts the pager under the container, so pages opened into the container draw
            // over the tab.
            root.addView(pager, 0, new FrameLayout.LayoutParams(-1, -1));
            tab = RadioPlayFragment.newInstance(null);
            pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // The same instance every time, so tests can reach the tab through the tab
                    // field.
                    return tab;
                }

                @Override
                public int getCount() {
                    return 1;
                }
            });
        }
    }
}
