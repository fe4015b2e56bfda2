package com.velverio.sleepwell.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.velverio.sleepwell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Both agreement screens share one layout: a title, a WebView showing a bundled asset page, and a
 * back button.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyScreensTest {

    @Test
    public void userAgreementShowsTitleAndLocalPageAndBackCloses() throws Exception {
        checkScreen(UsPriAct.class, "用户协议", "user_agreement.html");
    }

    @Test
    public void privacyPolicyShowsTitleAndLocalPageAndBackCloses() throws Exception {
        checkScreen(SecPriAct.class, "隐私政策", "privacy.html");
    }

    @Test
    public void startOpensTheScreenFromAnyContext() {
        SecPriAct.start(RuntimeEnvironment.getApplication());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SecPriAct.class.getName(), next.getComponent().getClassName());
        // The screen is started from the application context, not an activity, so it needs a new
        // task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private void checkScreen(Class<? extends Activity> screen, String title, String page) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();

        assertEquals(title, ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        WebView webView = activity.findViewById(R.id.webView);
        // The page is loaded from the app's assets, not from the network.
        assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = activity.getAssets().open(page)) {
            // Using the "\A" delimiter reads the whole asset as one token. The page's own title
            // must match the screen title, which ties the right page to the right screen.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html.contains("<title>" + title + "</title>"));
        }

        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
