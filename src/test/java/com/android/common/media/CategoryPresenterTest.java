package com.android.common.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.common.banner.BannerItem;
import com.android.common.network.ApiClient;
import com.android.common.store.CookieStore;
import com.android.common.ui.CategoryView;
import com.velverio.sleepwell.bean.response.CategoryResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The books page's banners and categories come from the backend stand-in through
 * ContentRepository and are cached; a backend that is down is reported by failure code.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryPresenterTest {

    static class Screen implements CategoryView {
        List<BannerItem> banners;
        List<CategoryResponse> categories;
        final List<Integer> errors = new ArrayList<>();

        @Override
        public void onCategoriesLoaded(List<CategoryResponse> categories) {
            this.categories = categories;
        }

        @Override
        public void onTagsLoaded(List<BannerItem> result) {
            banners = result;
        }

        @Override
        public void onError(int code) {
            errors.add(code);
        }
    }

    private BackendServer backend;
    private final Screen screen = new Screen();
    private CategoryPresenter presenter;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and the property points ApiClient at it.
        backend = BackendServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl());
        presenter = new CategoryPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(screen);
    }

    @After
    public void tearDown() {
        // Destroy the presenter, then stop the backend unless a test has already stopped it and
        // set it to null.
        presenter.destroy();
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    /** The answer comes on an io thread and is handed to the main thread. */
    private static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Up to 200 rounds of 5 ms, about one second. Each round idles the main looper so a result
        // handed over from the io thread is delivered.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bannersAndCategoriesArriveAndAreCached() throws Exception {
        presenter.loadCategories();
        presenter.loadCategoryResponses();
        await(() -> screen.banners != null && screen.categories != null);

        assertEquals(BackendServer.BANNER_COUNT, screen.banners.size());
        // Banner images are Android resource URIs.
        assertTrue(screen.banners.get(0).getAlbumUrl().startsWith("android.resource://"));
        assertTrue(CookieStore.getBannerCache().contains(screen.banners.get(0).getAlbumId()));

        assertEquals("有声书", screen.categories.get(0).getCategoryName());
        // Category ids arrive as strings.
        assertEquals("3", screen.categories.get(0).getCategoryId());
        assertTrue(CookieStore.getCategoriesJson().contains("有声书"));
        assertTrue(screen.errors.isEmpty());
    }

    @Test
    public void aDownBackendIsReportedByFailureCode() throws Exception {
        backend.stop();
        // Set to null so tearDown does not stop it a second time.
        backend = null;

        presenter.loadCategories();
        presenter.loadCategoryResponses();
        await(() -> screen.errors.size() == 2);

        // Both loads fail, and each one reports its own code.
        assertTrue(screen.errors.contains(1));
        assertTrue(screen.errors.contains(2));
        // A failed load leaves the banner cache as an empty string.
        assertEquals("", CookieStore.getBannerCache());
    }
}
