package com.velverio.sleepwell.mvp.view.fragment;

import static com.velverio.sleepwell.mvp.view.fragment.BookPages.allowClicks;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.booksTab;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.mainOnBooksTab;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.page;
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
import com.velverio.sleepwell.mvp.view.activity.ManAct;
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
        // Registered to capture the PlayItem the details pages post.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        stopBackend(backend);
    }

    public ManAct main;
    public TingBookFragment tab;
    public AlbumListFragment hot;

    /**
     * Goes from the books tab through the hot list to its first album. main, tab and hot are kept
     * for the assertions that follow.
     */
    public AlbumDetailsFragment openHottestAlbum() {
        main = mainOnBooksTab();
        tab = booksTab(main);
        tab.getView().findViewById(R.id.tv_hot_book).performClick();
        // Settling commits the page change before page(main) reads it.
        settle();
        hot = (AlbumListFragment) page(main);
        assertEquals("热门书籍", hot.tvCenter.getText().toString());
        // Rows arrive only after the backend replies.
        waitFor(() -> hot.recyclerCategoriesList.getChildCount() > 0);
        tapRow(hot.recyclerCategoriesList, 0);
        return (AlbumDetailsFragment) page(main);
    }

    /**
     * The tab's first category row, its first album: the 25 tracks of "有声书·书风之1".
     */
    public AlbumDetailsFragment openFirstBookOfTheTab() {
        main = mainOnBooksTab();
        tab = booksTab(main);
        waitFor(() -> tab.recyclerBook.getChildCount() > 0);
        ViewGroup albums = tab.recyclerBook.getChildAt(0).findViewById(R.id.ll_category_albums);
        albums.getChildAt(0).performClick();
        settle();
        AlbumDetailsFragment details = (AlbumDetailsFragment) page(main);
        // The name comes from the backend's data for the tab's first album.
        assertEquals("有声书·书风之1", details.tvName.getText().toString());
        return details;
    }

    @Test
    public void albumDetailsShowHeaderIntroWithGuessesAndPagedTracks() {
        AlbumDetailsFragment details = openHottestAlbum();
        Album hottest = hot.albumAdapter.getItem(0);

        assertEquals(hottest.getAlbumTitle(), details.tvName.getText().toString());
        // The play count with a suffix appended.
        assertEquals(hottest.getPlayCount() + "播放量", details.tvNum.getText().toString());
        assertEquals("简介", details.mTab.getTabAt(0).getText().toString());
        // The second tab's label carries the album's track count.
        assertEquals("目录(" + hottest.getIncludeTrackCount() + "集)", details.mTab.getTabAt(1).getText().toString());
        // Both images load asynchronously. The background must end up as a bitmap.
        waitFor(() -> details.ivUri.getDrawable() != null && details.ivBg.getDrawable() instanceof BitmapDrawable);

        IntroductionFragment intro = (IntroductionFragment) details.getChildFragmentManager().getFragments().get(0);
        assertEquals(hottest.getAlbumIntro(), intro.tvIntro.getText().toString());
        // The intro page lists three guesses.
        waitFor(() -> intro.recyclerGuess.getChildCount() == 3);

        TracksFragment tracks = (TracksFragment) details.getChildFragmentManager().getFragments().get(1);
        // Waits until the list holds every track the album reports.
        waitFor(() -> tracks.adapter.getData().size() == hottest.getIncludeTrackCount());
    }

    @Test
    public void tappingATrackPostsThePlayRequestForTheLoadedTracks() {
        AlbumDetailsFragment details = openFirstBookOfTheTab();
        details.mViewpager.setCurrentItem(1);
        TracksFragment tracks = (TracksFragment) details.getChildFragmentManager().getFragments().get(1);
        RecyclerView list = tracks.recyclerTracks;
        // The first page holds 20 tracks. Scrolling to the end loads the remaining 5: 20 + 5 = 25.
        waitFor(() -> tracks.adapter.getData().size() == 20);
        scrollToEnd(list);
        waitFor(() -> tracks.adapter.getData().size() == 25);
        // Scrolled so that position 22 has a holder to click.
        list.scrollToPosition(22);
        settle();

        list.findViewHolderForAdapterPosition(22).itemView.performClick();

        assertEquals(1, posted.size());
        PlayItem item = posted.get(0);
        assertFalse(item.isRadio);
        // The index points into the full 25-track list, and the posted track is the adapter's own
        // object.
        assertEquals(22, item.index);
        assertSame(tracks.adapter.getData().get(22), item.track);
        assertEquals(25, item.trackList.getTracks().size());
        assertSame(item.track, item.trackList.getTracks().get(item.index));
        // the play request closes the books pages and brings the player tab forward
        settle();
        // The play request pops every book page and selects the player page.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(2, main.pagerSlideForbid.getCurrentItem());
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
        // Play all starts at index 0 even after a second page has loaded, and its list holds every
        // loaded track.
        assertEquals(0, posted.get(0).index);
        assertSame(first, posted.get(0).track);
        assertEquals(tracks.adapter.getData().size(), posted.get(0).trackList.getTracks().size());
    }

    @Test
    public void playAllWithoutAnAlbumPlaysNothing() {
        main = mainOnBooksTab();
        // An album details page opened with no album.
        main.switchFragment(null, AlbumDetailsFragment.newInstance(null));
        settle();
        AlbumDetailsFragment details = (AlbumDetailsFragment) page(main);

        // Called before the tap so it isn't dropped after the navigation's own taps.
        allowClicks();
        details.getView().findViewById(R.id.btPlayAll).performClick();
        settle();
        assertTrue(posted.isEmpty());
        // With no album, play all posts nothing and the page stays.
        assertSame(details, page(main));
    }

    @Test
    public void backReturnsPageByPage() {
        AlbumDetailsFragment details = openHottestAlbum();
        assertNotNull(details);

        // Back pops one page at a time: details, then the hot list, then nothing.
        main.onBackPressed();
        settle();
        assertFalse(details.isAdded());
        assertSame(hot, page(main));
        assertTrue(hot.isVisible());
        assertSame(hot, main.currentFragment);
        main.onBackPressed();
        settle();
        assertEquals(null, page(main));
        // Once the pages are gone, the books tab at index 1 shows again.
        assertEquals(1, main.pagerSlideForbid.getCurrentItem());
        assertTrue(tab.isVisible());
        // Back from the last page never leaves the main screen.
        assertFalse(main.isFinishing());
    }
}
