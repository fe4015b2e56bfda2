package com.velverio.sleepwell.mvp.view.fragment;

import static com.velverio.sleepwell.mvp.view.fragment.BookPages.backendDown;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.booksTab;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.mainOnBooksTab;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.settle;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.startBackend;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.stopBackend;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.store.CookieStore;
import com.velverio.sleepwell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

/**
 * The books tab: banner and categories with their first albums, from the backend or, when it is
 * down, from the cache or the built-in list.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksTabTest {

    /**
     * Stays null in tests that only call backendDown(). stopBackend then skips the stop but still
     * clears the URL property.
     */
    public BackendServer backend;

    @After
    public void tearDown() {
        stopBackend(backend);
    }

    @Test
    public void tabShowsBannerAndCategoriesEachWithTwoAlbums() throws Exception {
        backend = startBackend();
        TingBookFragment tab = booksTab(mainOnBooksTab());

        // Both must hold before going on: the list adapter is set and the banner has data.
        waitFor(() -> tab.recyclerBook.getAdapter() != null && tab.bannerAdapter.getCount() > 0);
        assertEquals(BackendServer.BANNER_COUNT, tab.viewPagerBanner.getViewPager().getAdapter().getCount());
        // The first banner picture loads off the main thread. This waits until its drawable is set
        // on the image view.
        waitFor(() -> ((ImageView) tab.viewPagerBanner.getViewPager().getChildAt(0)
                .findViewById(R.id.iv_banner_icon)).getDrawable() != null);

        // the banner moves on by itself every 3 seconds, and after the last it starts again
        int shown = tab.viewPagerBanner.getCurrentItem();
        // This advances looper time only. With N banners, one 3 s step moves to (shown + 1) % N.
        // For example, shown 2 of 3 gives 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals((shown + 1) % BackendServer.BANNER_COUNT, tab.viewPagerBanner.getCurrentItem());
        // N − 1 more steps close the cycle back to the start. With 3 banners that is 2 × 3000 =
        // 6000 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000 * (BackendServer.BANNER_COUNT - 1)));
        assertEquals(shown, tab.viewPagerBanner.getCurrentItem());

        RecyclerView list = tab.recyclerBook;
        settle();
        // Six category rows from the backend, the same count the category grid test waits for.
        assertEquals(6, list.getAdapter().getItemCount());
        ViewGroup firstRow = (ViewGroup) list.getChildAt(0);
        assertEquals("有声书", ((TextView) firstRow.findViewById(R.id.tv_category_name)).getText().toString());
        LinearLayout albums = firstRow.findViewById(R.id.ll_category_albums);
        // A category row holds only its first two albums.
        assertEquals(2, albums.getChildCount());
        assertEquals("有声书·书风之1", ((TextView) albums.getChildAt(0).findViewById(R.id.tv_album_title)).getText().toString());
    }

    @Test
    public void backendDownShowsTheBuiltInCategoriesEvenThoseWithoutAlbums() throws Exception {
        backendDown();
        TingBookFragment tab = booksTab(mainOnBooksTab());

        waitFor(() -> tab.recyclerBook.getAdapter() != null);
        settle();
        // the built-in list has 25 categories; most have no albums in the content source, and
        // each shows what it has (none, or its first two)
        assertEquals(25, tab.recyclerBook.getAdapter().getItemCount());
        // A single banner, the cached item that backendDown() writes.
        assertEquals(1, tab.bannerAdapter.getCount());
        ViewGroup firstRow = (ViewGroup) tab.recyclerBook.getChildAt(0);
        // The first built-in category has albums, so its row shows two.
        assertEquals(2, ((LinearLayout) firstRow.findViewById(R.id.ll_category_albums)).getChildCount());
    }

    @Test
    public void backendDownShowsTheCachedCategoriesFirst() throws Exception {
        // Written before backendDown() and before the screen is built. These two cached categories
        // take the place of the built-in 25.
        CookieStore.setCategoryResponseCache("[{\"id\":1,\"categoryName\":\"相声评书\",\"categoryId\":\"12\"},"
                + "{\"id\":2,\"categoryName\":\"历史\",\"categoryId\":\"9\"}]");
        backendDown();
        TingBookFragment tab = booksTab(mainOnBooksTab());

        waitFor(() -> tab.recyclerBook.getAdapter() != null);
        settle();
        assertEquals(2, tab.recyclerBook.getAdapter().getItemCount());
        ViewGroup firstRow = (ViewGroup) tab.recyclerBook.getChildAt(0);
        assertEquals("相声评书", ((TextView) firstRow.findViewById(R.id.tv_category_name)).getText().toString());
        assertNotNull(firstRow.findViewById(R.id.tv_category_more));
        assertTrue(((LinearLayout) firstRow.findViewById(R.id.ll_category_albums)).getChildCount() == 2);
    }
}
