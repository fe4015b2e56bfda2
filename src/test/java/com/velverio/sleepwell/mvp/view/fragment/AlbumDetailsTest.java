package com.velverio.sleepwell.mvp.view.fragment;

import static com.velverio.sleepwell.mvp.view.fragment.BookPages.hostWithTab;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.scrollToEnd;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.settle;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.startBackend;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.stopBackend;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.tapRow;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.android.common.model.PlayItem;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BsMvpActTest.Host;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * "热门书籍" opens the hot list; an album opens its details with intro and tracks; a track or
 * "播放全部" posts the play request for the album's tracks.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumDetailsTest {

    public BackendServer backend;
    public final List<PlayItem> posted = new ArrayList<>();

    @Subscribe
    public void onPlay(PlayItem item) {
        posted.add(item);
    }

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        stopBackend(backend);
    }

    public Host host;
    public TingBookFragment tab;

    public AlbumDetailsFragment openHottestAlbum() {
        tab = TingBookFragment.newInstance(null);
        host = hostWithTab(tab);
        tab.getView().findViewById(R.id.tv_hot_book).performClick();
        settle();
        AlbumListFragment hot = (AlbumListFragment) host.currentFragment;
        assertEquals("热门书籍", hot.tvCenter.getText().toString());
        waitFor(() -> hot.recyclerCategoriesList.getChildCount() > 0);
        tapRow(hot.recyclerCategoriesList, 0);
        return (AlbumDetailsFragment) host.currentFragment;
    }

    /**
     * The tab's first category row, its first album: the 25 tracks of "有声书·书风之1".
     */
    public AlbumDetailsFragment openFirstBookOfTheTab() {
        tab = TingBookFragment.newInstance(null);
        host = hostWithTab(tab);
        waitFor(() -> tab.recyclerBook.getChildCount() > 0);
        ViewGroup albums = tab.recyclerBook.getChildAt(0).findViewById(R.id.ll_category_albums);
        albums.getChildAt(0).performClick();
        settle();
        AlbumDetailsFragment details = (AlbumDetailsFragment) host.currentFragment;
        assertEquals("有声书·书风之1", details.tvName.getText().toString());
        return details;
    }

    @Test
    public void albumDetailsShowHeaderIntroWithGuessesAndPagedTracks() {
        AlbumDetailsFragment details = openHottestAlbum();
        Album hottest = ((AlbumListFragment) host.getSupportFragmentManager().getFragments().get(1)).albumAdapter.getItem(0);

        assertEquals(hottest.getAlbumTitle(), details.tvName.getText().toString());
        assertEquals(hottest.getPlayCount() + "播放量", details.tvNum.getText().toString());
        assertEquals("简介", details.mTab.getTabAt(0).getText().toString());
        assertEquals("目录(" + hottest.getIncludeTrackCount() + "集)", details.mTab.getTabAt(1).getText().toString());
        waitFor(() -> details.ivUri.getDrawable() != null && details.ivBg.getDrawable() instanceof BitmapDrawable);

        IntroductionFragment intro = (IntroductionFragment) details.getChildFragmentManager().getFragments().get(0);
        assertEquals(hottest.getAlbumIntro(), intro.tvIntro.getText().toString());
        waitFor(() -> intro.recyclerGuess.getChildCount() == 3);

        TracksFragment tracks = (TracksFragment) details.getChildFragmentManager().getFragments().get(1);
        waitFor(() -> tracks.adapter.getData().size() == hottest.getIncludeTrackCount());
    }

    @Test
    public void tappingATrackPostsThePlayRequestForTheLoadedTracks() {
        AlbumDetailsFragment details = openFirstBookOfTheTab();
        details.mViewpager.setCurrentItem(1);
        TracksFragment tracks = (TracksFragment) details.getChildFragmentManager().getFragments().get(1);
        RecyclerView list = tracks.recyclerTracks;
        waitFor(() -> tracks.adapter.getData().size() == 20);
        scrollToEnd(list);
        waitFor(() -> tracks.adapter.getData().size() == 25);
        list.scrollToPosition(22);
        settle();

        list.findViewHolderForAdapterPosition(22).itemView.performClick();

        assertEquals(1, posted.size());
        PlayItem item = posted.get(0);
        assertFalse(item.isRadio);
        assertEquals(22, item.index);
        assertSame(tracks.adapter.getData().get(22), item.track);
        assertEquals(25, item.trackList.getTracks().size());
        assertSame(item.track, item.trackList.getTracks().get(item.index));
        // the play request takes the user out of the books pages, back to the tab
        settle();
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void playAllAfterASecondPagePostsTheFirstTrackOfTheWholeList() {
        AlbumDetailsFragment details = openFirstBookOfTheTab();
        TracksFragment tracks = (TracksFragment) details.getChildFragmentManager().getFragments().get(1);
        details.mViewpager.setCurrentItem(1);
        waitFor(() -> tracks.adapter.getData().size() == 20);
        scrollToEnd(tracks.recyclerTracks);
        waitFor(() -> tracks.adapter.getData().size() == 25);
        Track first = tracks.adapter.getData().get(0);

        details.getView().findViewById(R.id.btPlayAll).performClick();

        assertEquals(1, posted.size());
        assertEquals(0, posted.get(0).index);
        assertSame(first, posted.get(0).track);
        assertEquals(tracks.adapter.getData().size(), posted.get(0).trackList.getTracks().size());
    }

    @Test
    public void backReturnsPageByPage() {
        AlbumDetailsFragment details = openHottestAlbum();
        assertNotNull(details);

        host.onBackPressed();
        settle();
        assertFalse(details.isAdded());
        assertTrue(host.currentFragment instanceof AlbumListFragment);
        assertTrue(host.currentFragment.isVisible());
        host.onBackPressed();
        settle();
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
        assertSame(tab, host.getSupportFragmentManager().getFragments().get(0));
        assertEquals(1, host.getSupportFragmentManager().getFragments().size());
    }
}
