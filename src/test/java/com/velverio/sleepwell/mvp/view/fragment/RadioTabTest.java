package com.velverio.sleepwell.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.common.model.PlayItem;
import com.android.common.mvp.Presenter;
import com.android.common.radio.RadioClassify;
import com.android.common.radio.RadioClassifyItem;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BsMvpAct;
import com.velverio.sleepwell.mvp.view.adapter.binder.RadioClassifyBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The radio tab as the main screen hosts it: tab 0 in a pager, sub-pages switched into R.id.container.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioTabTest {

    private final PlayRequests requests = new PlayRequests();
    private Host host;

    @Before
    public void start() {
        EventBus.getDefault().register(requests);
        host = Robolectric.buildActivity(Host.class).setup().get();
        settle();
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(requests);
    }

    @Test
    public void tabShowsMoreRowThenTheRadiosOfCategory5() {
        RecyclerView list = host.tab.rv_radio_list;
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("全部电台分类", text(row(list, 0), R.id.tv_radio_more));
        assertEquals("文艺 1频道", text(row(list, 1), R.id.tv_radio_name));
        assertEquals("39769", text(row(list, 1), R.id.tv_radio_number));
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
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("音乐台", text(row(grid, 1), R.id.tv_classify_name));

        row(grid, 1).performClick();
        settle();
        RadioDetailFragment detail = (RadioDetailFragment) host.shown();
        assertTrue(classify.isHidden());
        assertEquals("音乐台", detail.tv_page_title.getText().toString());
        assertEquals(2, detail.rv_radio_list.getAdapter().getItemCount());
        assertEquals("音乐 2频道", text(row(detail.rv_radio_list, 1), R.id.tv_radio_name));

        detail.iv_back.performClick();
        settle();
        assertFalse(detail.isAdded());
        assertTrue(classify.isVisible());
        classify.iv_back.performClick();
        settle();
        assertFalse(classify.isAdded());
        assertTrue(host.tab.isVisible());
    }

    @Test
    public void tappingARadioPostsItsPlayRequest() {
        row(host.tab.rv_radio_list, 2).performClick();
        assertEquals(1, requests.items.size());
        assertTrue(requests.items.get(0).isRadio);
        assertEquals(2010L, requests.items.get(0).radio.getDataId());

        host.switchFragment(null, RadioDetailFragment.newInstance(RadioDetailFragment.buildArguments(1L, "资讯台")));
        settle();
        RadioDetailFragment detail = (RadioDetailFragment) host.shown();
        row(detail.rv_radio_list, 0).performClick();
        settle();
        assertEquals(2, requests.items.size());
        assertTrue(requests.items.get(1).isRadio);
        assertEquals("资讯 1频道", requests.items.get(1).radio.getRadioName());
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(detail.isAdded());
        assertTrue(host.tab.isVisible());
    }

    @Test
    public void failedLoadKeepsTheTabsRowsAndReloadsWhenShownAgain() {
        RadioPlayFragment tab = host.tab;
        // RadioPresenter reports a failed request as a null list.
        tab.onRadioListByCategoryLoaded(null);
        settle();
        assertEquals(7, tab.rv_radio_list.getAdapter().getItemCount());

        tab.adapter.setItems(new ArrayList<>());
        tab.adapter.notifyDataSetChanged();
        tab.setUserVisibleHint(true);
        settle();
        assertEquals(7, tab.rv_radio_list.getAdapter().getItemCount());
    }

    @Test
    public void categoryWithoutRadiosShowsAnEmptyPage() {
        host.switchFragment(null, RadioDetailFragment.newInstance(RadioDetailFragment.buildArguments(99L, "未知")));
        settle();
        RadioDetailFragment detail = (RadioDetailFragment) host.shown();
        assertEquals("未知", detail.tv_page_title.getText().toString());
        assertEquals(0, detail.rv_radio_list.getAdapter().getItemCount());
    }

    @Test
    public void aCategoryTapReportsTheCellOfTheRowTapped() {
        List<RadioClassify> tapped = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(RadioClassifyItem.class, new RadioClassifyBinder((position, classify) -> tapped.add(classify)));
        Items items = new Items();
        items.add(classifyRow(1L, "资讯台"));
        items.add(classifyRow(2L, "音乐台"));
        adapter.setItems(items);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        ((FrameLayout) host.findViewById(R.id.container)).addView(list);
        settle();

        row((RecyclerView) row(list, 0).findViewById(R.id.rv_classify_list), 0).performClick();
        assertEquals("资讯台", tapped.get(0).name);
    }

    private static RadioClassifyItem classifyRow(long id, String name) {
        RadioClassify classify = new RadioClassify();
        classify.id = id;
        classify.name = name;
        RadioClassifyItem item = new RadioClassifyItem();
        item.classifies.add(classify);
        return item;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static class PlayRequests {
        final List<PlayItem> items = new ArrayList<>();

        @Subscribe
        public void onPlay(PlayItem item) {
            items.add(item);
        }
    }

    /** The main screen's frame: the tabs in a pager, the pages it opens over them in R.id.container. */
    public static class Host extends BsMvpAct {
        RadioPlayFragment tab;

        @Override
        public int getLayoutId() {
            return R.layout.fragment_radio_list;
        }

        @Override
        public void initView() {
            FrameLayout root = new FrameLayout(this);
            ViewPager pager = new ViewPager(this);
            pager.setId(View.generateViewId());
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.container);
            root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
            root.addView(container, new FrameLayout.LayoutParams(-1, -1));
            setContentView(root);
            tab = RadioPlayFragment.newInstance(null);
            pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return tab;
                }

                @Override
                public int getCount() {
                    return 1;
                }
            });
        }

        @Override
        public void addPresenters(List<Presenter> list) {
        }

        Fragment shown() {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            assertSame(fragment, currentFragment);
            return fragment;
        }
    }
}
