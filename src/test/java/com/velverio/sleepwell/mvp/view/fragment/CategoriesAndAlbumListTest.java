package com.velverio.sleepwell.mvp.view.fragment;

import static com.velverio.sleepwell.mvp.view.fragment.BookPages.backendDown;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.booksTab;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.mainOnBooksTab;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.page;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.scrollToEnd;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.settle;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.startBackend;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.stopBackend;
import static com.velverio.sleepwell.mvp.view.fragment.BookPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velverio.sleepwell.R;
import com.velverio.sleepwell.mvp.view.activity.ManAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * "全部分类" opens the category grid; a category opens its album list, which pages on to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesAndAlbumListTest {

    /**
     * Stays null in the backend-down test. stopBackend still clears the URL property.
     */
    public BackendServer backend;

    @After
    public void tearDown() {
        stopBackend(backend);
    }

    @Test
    public void categoryGridOpensAnAlbumListThatLoadsPagesToTheEnd() throws Exception {
        backend = startBackend();
        ManAct main = mainOnBooksTab();
        TingBookFragment tab = booksTab(main);

        tab.getView().findViewById(R.id.tv_categories).performClick();
        settle();
        CategoriesFragment grid = (CategoriesFragment) page(main);
        assertEquals("全部分类", grid.tvCenter.getText().toString());
        // Counts child views rather than adapter size, so this waits until the rows are actually
        // laid out.
        waitFor(() -> grid.recyclerCategories.getChildCount() == 6);
        TextView first = grid.recyclerCategories.getChildAt(0).findViewById(R.id.tv_category_name);
        assertEquals("有声书", first.getText().toString());

        grid.recyclerCategories.getChildAt(0).performClick();
        settle();
        AlbumListFragment albums = (AlbumListFragment) page(main);
        assertEquals("有声书", albums.tvCenter.getText().toString());
        RecyclerView list = albums.recyclerCategoriesList;
        // The first page holds 20 albums.
        waitFor(() -> albums.albumAdapter.getData().size() == 20);

        // the category has 23 albums: the second page brings 3, then the list ends
        scrollToEnd(list);
        // 23 = 20 + 3, so the second page is the last.
        waitFor(() -> albums.albumAdapter.getData().size() == 23);
        scrollToEnd(list);
        // A further scroll to the end must show the end-of-list row, and the count must stay at
        // 23.
        waitFor(() -> "没有更多了".equals(lastRowText(list)));
        assertEquals(23, albums.albumAdapter.getData().size());
    }

    @Test
    public void backendDownShowsTheBuiltInCategoryGrid() throws Exception {
        backendDown();
        ManAct main = mainOnBooksTab();
        TingBookFragment tab = booksTab(main);

        tab.getView().findViewById(R.id.tv_categories).performClick();
        settle();
        CategoriesFragment grid = (CategoriesFragment) page(main);
        waitFor(() -> grid.categoryAdapter.getData().size() > 0);
        // The same 25 built-in categories the books tab shows when the backend is down.
        assertEquals(25, grid.categoryAdapter.getData().size());
        assertTrue(grid.recyclerCategories.getChildCount() > 0);
    }

    public static String lastRowText(RecyclerView list) {
        // The last laid-out child. It yields text only when that child is itself a TextView, and
        // null otherwise.
        Object last = list.getChildAt(list.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }
}
