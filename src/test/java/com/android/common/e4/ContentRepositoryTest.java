package com.android.common.e4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.android.common.banner.BannerItem;
import com.android.common.network.ApiClient;
import com.velverio.sleepwell.base.BaseResponse;
import com.velverio.sleepwell.bean.response.CategoryResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ContentRepositoryTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl());
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    @Test
    public void bannersAndCategoriesComeFromTheBackend() {
        ContentRepository repository = new ContentRepository();

        BaseResponse<List<BannerItem>> items = repository.fetchItems().blockingFirst();
        assertEquals("200", items.getCode());
        assertEquals(BackendServer.BANNER_COUNT, items.getData().size());
        assertNotNull(items.getData().get(0).getAlbumUrl());

        BaseResponse<List<CategoryResponse>> categories = repository.fetchCategories().blockingFirst();
        assertEquals("200", categories.getCode());
        assertFalse(categories.getData().isEmpty());
        assertEquals("有声书", categories.getData().get(0).getCategoryName());
        assertEquals("3", categories.getData().get(0).getCategoryId());
    }

    @Test
    public void aDownBackendFailsTheCall() {
        backend.stop();
        backend = null;

        new ContentRepository().fetchCategories().test()
                .awaitDone(5, TimeUnit.SECONDS)
                .assertError(IOException.class);
    }
}
