package com.android.common.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velverio.sleepwell.mvp.view.dialog.PushDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Values written under one name and read under another are one stored value. */
@RunWith(RobolectricTestRunner.class)
public class StoredValuesTest {

    @Test
    public void agreementSavedByTheDialogIsTheOneTheLaunchReads() {
        // Before any save, the agreement reads as an empty string, not null.
        assertEquals("", CookieStore.getAgreement());
        CookieStore.save("Agree");
        assertEquals("Agree", CookieStore.getAgreement());
    }

    @Test
    public void cachesWrittenByThePresenterAreTheOnesTheScreensRead() {
        // The item cache reads back through getBannerCache, and the category cache through both
        // category getters.
        CookieStore.setItemCache("[{\"albumId\":\"1\"}]");
        CookieStore.setCategoryResponseCache("[{\"categoryId\":\"3\"}]");
        assertEquals("[{\"albumId\":\"1\"}]", CookieStore.getBannerCache());
        assertEquals("[{\"categoryId\":\"3\"}]", CookieStore.getCategoryCache());
        assertEquals("[{\"categoryId\":\"3\"}]", CookieStore.getCategoriesJson());
    }

    @Test
    public void aDialogsShowFlagIsConsumedOnce() {
        PushDialog dialog = new PushDialog();
        // The flag is shared by all dialogs: after one consumes it, a new dialog also gets false.
        assertTrue(dialog.consumeShowFlag());
        assertFalse(dialog.consumeShowFlag());
        assertFalse(new PushDialog().consumeShowFlag());
    }
}
