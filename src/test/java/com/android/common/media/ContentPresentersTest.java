package com.android.common.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.common.radio.RadioClassify;
import com.android.common.radio.RadioPlayItem;
import com.android.common.ui.AlbumListView;
import com.android.common.ui.GuessLikeView;
import com.android.common.ui.RadioCategoryView;
import com.android.common.ui.RadioItemView;
import com.android.common.ui.TrackListView;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioCategoryList;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The content presenters, called as the screens call them, deliver the content stand-in's answers
 * to their views on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPresentersTest {

    /**
     * One instance implements every view interface, so it can be attached to each presenter;
     * answers counts delivered callbacks, so zero after idle means no view method ran.
     */
    static class Screen implements AlbumListView, TrackListView, GuessLikeView, RadioItemView, RadioCategoryView {
        AlbumList albums;
        Category category;
        TrackList tracks;
        GussLikeAlbumList guessLike;
        RadioListByCategory radios;
        RadioCategoryList radioCategories;
        int answers;

        @Override
        public void onAlbumsLoaded(AlbumList albumList, Category category) {
            this.albums = albumList;
            this.category = category;
            answers++;
        }

        @Override
        public void onTracksLoaded(TrackList result) {
            tracks = result;
            answers++;
        }

        @Override
        public void onGuessLikeLoaded(GussLikeAlbumList list) {
            guessLike = list;
            answers++;
        }

        @Override
        public void onRadioListByCategoryLoaded(RadioListByCategory result) {
            radios = result;
            answers++;
        }

        @Override
        public void onRadioCategoriesLoaded(RadioCategoryList categories) {
            radioCategories = categories;
            answers++;
        }

        /**
         * Left empty and uncounted because no test here expects these callbacks.
         */
        @Override
        public void onRadioCategoryPageLoaded(int index, RadioClassify result) {
        }

        @Override
        public void onRadioSelected(RadioPlayItem radio) {
        }

        @Override
        public void onItemClick(View view) {
        }
    }

    private final Screen screen = new Screen();

    /**
     * Presenters post their answers to the main looper, so each load must be followed by idle
     * before asserting on the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumsOfACategoryArrivePageByPageThenAnEmptyPage() {
        AlbumPresenter presenter = new AlbumPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(screen);
        Category category = new Category();
        category.setId(3);

        // Asserting zero before idle shows the answer is posted, not delivered inside loadAlbums.
        presenter.loadAlbums("3", 1, category);
        assertEquals("answers come later, not during the call", 0, screen.answers);
        idle();
        assertSame(category, screen.category);
        // 23 albums at 20 per page: page 1 holds 20, page 2 the other 3, page 3 none, while the
        // total stays 23 on every page.
        assertEquals(23, screen.albums.getTotalCount());
        assertEquals(20, screen.albums.getAlbums().size());
        long firstOfPageOne = screen.albums.getAlbums().get(0).getId();

        presenter.loadAlbums("3", 2, category);
        idle();
        assertEquals(3, screen.albums.getAlbums().size());
        // A different first album shows page 2 is not page 1 again.
        assertTrue(screen.albums.getAlbums().get(0).getId() != firstOfPageOne);

        presenter.loadAlbums("3", 3, category);
        idle();
        assertEquals(0, screen.albums.getAlbums().size());
        assertEquals(23, screen.albums.getTotalCount());
    }

    @Test
    public void hotAlbumsAreAllCategoriesMostPlayedFirst() {
        AlbumPresenter presenter = new AlbumPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(screen);

        // Category id "0" asks for the hot list across all categories.
        presenter.loadAlbums("0", 1, new Category());
        idle();
        assertEquals(38, screen.albums.getTotalCount());
        // Only the first two albums are compared, which checks the order is by play count, highest
        // first.
        assertTrue(screen.albums.getAlbums().get(0).getPlayCount() >= screen.albums.getAlbums().get(1).getPlayCount());
    }

    @Test
    public void albumsThatFailToLoadShowTheMessage() {
        AlbumPresenter presenter = new AlbumPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(screen);

        // A null category id fails: the message goes to a toast and no view method is called.
        presenter.loadAlbums(null, 1, new Category());
        idle();
        assertEquals(0, screen.answers);
        assertEquals("category_id is required", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tracksOfAnAlbumArrivePageByPage() {
        TrackListPresenter presenter = new TrackListPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(screen);

        presenter.loadTracks("1001", 1);
        idle();
        // 25 tracks at 20 per page give 20, then 5, then 0, and page 2 starts at the 21st track.
        assertEquals(25, screen.tracks.getTotalCount());
        assertEquals(20, screen.tracks.getTracks().size());
        assertEquals("有声书·书风之1 第1集", screen.tracks.getTracks().get(0).getTrackTitle());
        // Each track carries the id of the album that was asked for.
        assertEquals(1001, screen.tracks.getTracks().get(0).getAlbum().getAlbumId());

        presenter.loadTracks("1001", 2);
        idle();
        assertEquals(5, screen.tracks.getTracks().size());
        assertEquals("有声书·书风之1 第21集", screen.tracks.getTracks().get(0).getTrackTitle());

        presenter.loadTracks("1001", 3);
        idle();
        assertEquals(0, screen.tracks.getTracks().size());
    }

    @Test
    public void tracksOfAnUnknownAlbumOnlyShowTheMessage() {
        TrackListPresenter presenter = new TrackListPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(screen);

        // An unknown album only shows a toast, unlike guess-like, whose error still reaches the
        // view.
        presenter.loadTracks("42", 1);
        idle();
        assertEquals(0, screen.answers);
        assertEquals("album 42 not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guessLikeAlbumsArriveWithTheCountAsked() {
        GuessLikePresenter presenter = new GuessLikePresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(screen);

        presenter.loadGuessLikeAlbums(3);
        idle();
        assertEquals(3, screen.guessLike.getAlbumList().size());

        // A count of 0 is an error, and the view is called with null, which replaces the earlier
        // 3-album answer.
        presenter.loadGuessLikeAlbums(0);
        idle();
        assertNull("an error reaches the view as null", screen.guessLike);
    }

    @Test
    public void radioCategoriesArrive() {
        RadioCategoryPresenter presenter = new RadioCategoryPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(screen);

        presenter.loadRadioCategories();
        idle();
        // The entry at index 4 has id 5.
        assertEquals(8, screen.radioCategories.getRadioCategories().size());
        assertEquals(5, screen.radioCategories.getRadioCategories().get(4).getId());
        assertEquals("文艺台", screen.radioCategories.getRadioCategories().get(4).getRadioCategoryName());
    }

    @Test
    public void radiosOfCategoryFiveArrive() {
        RadioPresenter presenter = new RadioPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(screen);

        presenter.loadRadios(5L);
        idle();
        assertEquals(6, screen.radios.getRadios().size());
        assertTrue(screen.radios.getRadios().get(0).getRadioName().startsWith("文艺"));

        // An unknown category is not an error: the view gets an empty list.
        presenter.loadRadios(99L);
        idle();
        assertEquals(0, screen.radios.getRadios().size());
    }
}
