package com.velverio.sleepwell.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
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
 * The radio pages the main screen opens over its tabs (BsMvpAct.switchFragment into R.id.container).
 */
@RunWith(RobolectricTestRunner.class)
public class RadioPagesTest {

    final PlayRequests requests = new PlayRequests();

    @Before
    public void listen() {
        // The default bus is process-wide; each test registers its own collector and unregisters
        // it after, or an earlier test's collector would keep receiving requests.
        EventBus.getDefault().register(requests);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(requests);
    }

    @Test
    public void categoryPageListsItsRadiosUnderItsNameAndTappingOnePlaysItAndClosesThePages() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Category 1 is "资讯台", with two radios.
        RadioDetailFragment detail = open(host, 1L, "资讯台");
        assertEquals("资讯台", detail.tv_page_title.getText().toString());
        assertEquals(2, detail.rv_radio_list.getAdapter().getItemCount());
        assertEquals("资讯 2频道", text(row(detail.rv_radio_list, 1), R.id.tv_radio_name));
        // tv_radio_number holds a number shown as text.
        assertEquals("137734", text(row(detail.rv_radio_list, 1), R.id.tv_radio_number));

        row(detail.rv_radio_list, 1).performClick();
        settle();
        // One tap posts exactly one radio request, carrying the tapped radio (data id 2002).
        assertEquals(1, requests.items.size());
        assertTrue(requests.items.get(0).isRadio);
        assertEquals(2002L, requests.items.get(0).radio.getDataId());
        // Playing a radio closes the pages it was picked from: the back stack is empty and the
        // detail page is removed.
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(detail.isAdded());
    }

    @Test
    public void categoryWithoutRadiosShowsAnEmptyPageAndBackClosesIt() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // A category with no radios still shows the name it was opened with, over an empty list.
        RadioDetailFragment detail = open(host, 99L, "未知");
        assertEquals("未知", detail.tv_page_title.getText().toString());
        assertEquals(0, detail.rv_radio_list.getAdapter().getItemCount());

        detail.iv_back.performClick();
        settle();
        assertFalse(detail.isAdded());
        // Back removes the page but leaves the host activity open.
        assertFalse(host.isFinishing());
    }

    @Test
    public void aCategoryTapReportsTheCellOfTheRowTapped() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<RadioClassify> tapped = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The binder's callback gets the row position and the tapped category.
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

        // Each classify row holds a nested grid; cell 0 of row 0 has to report that row's own
        // category.
        row((RecyclerView) row(list, 0).findViewById(R.id.rv_classify_list), 0).performClick();
        assertEquals("资讯台", tapped.get(0).name);
    }

    private static RadioDetailFragment open(Host host, long categoryId, String name) {
        // A null first argument switches to the page from no current fragment.
        host.switchFragment(null, RadioDetailFragment.newInstance(RadioDetailFragment.buildArguments(categoryId, name)));
        settle();
        return (RadioDetailFragment) host.shown();
    }

    private static RadioClassifyItem classifyRow(long id, String name) {
        RadioClassify classify = new RadioClassify();
        classify.id = id;
        classify.name = name;
        RadioClassifyItem item = new RadioClassifyItem();
        item.classifies.add(classify);
        return item;
    }

    static void settle() {
        // This advances the clock 100 ms, so short delayed posts run as well as those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the row is not laid out; the message names which row.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static class PlayRequests {
        final List<PlayItem> items = new ArrayList<>();

        @Subscribe
        public void onPlay(PlayItem item) {
            items.add(item);
        }
    }

    /** The main screen's frame (ManAct is not built yet): the pages it opens go into R.id.container. */
    public static class Host extends BsMvpAct {
        FrameLayout root;

        @Override
        public int getLayoutId() {
            return R.layout.fragment_radio_list;
        }

        @Override
        public void initView() {
            root = new FrameLayout(this);
            FrameLayout container = new FrameLayout(this);
            // switchFragment places pages into R.id.container, so the frame has to carry that id.
            container.setId(R.id.container);
            // -1 is MATCH_PARENT for both width and height.
            root.addView(container, new FrameLayout.LayoutParams(-1, -1));
            setContentView(root);
        }

        @Override
        public void addPresenters(List<Presenter> list) {
        }

        Fragment shown() {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            // The fragment found in the container must be the one the base activity tracks as
            // current.
            assertSame(fragment, currentFragment);
            return fragment;
        }
    }
}
