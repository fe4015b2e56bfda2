package com.velverio.sleepwell.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.android.common.event.UpdateDialogCloseEvent;
import com.sun.net.httpserver.HttpServer;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.mvp.view.activity.AppUpAct;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The update offer (Bugly's, from the settings) as the dialog and as the update screen: the offer
 * shown, the file downloaded from a server on this machine with progress, then installed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private static final int HALF = 4096;

    private HttpServer server;
    private final CountDownLatch rest = new CountDownLatch(1);
    private String base;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots per authority for the process; each test has its own storage
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        // the first half at once, the rest when the test lets it go; /chunked.apk gives no length
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/missing.apk")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, path.equals("/chunked.apk") ? 0 : 2 * HALF);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[HALF]);
                out.flush();
                rest.await(5, TimeUnit.SECONDS);
                out.write(new byte[HALF]);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("bugly.upgrade.title", "新版本 2.0");
        System.setProperty("bugly.upgrade.newFeature", "更快的播放");
        System.setProperty("bugly.upgrade.upgradeType", "1");
    }

    @After
    public void tearDown() {
        rest.countDown();
        server.stop(0);
        System.clearProperty("bugly.upgrade.apkUrl");
        System.clearProperty("bugly.upgrade.title");
        System.clearProperty("bugly.upgrade.newFeature");
        System.clearProperty("bugly.upgrade.upgradeType");
    }

    @Test
    public void dialogShowsOfferDownloadsWithProgressAndOffersInstall() {
        System.setProperty("bugly.upgrade.apkUrl", base + "sleepwell.apk");
        AppUpdateDialog dialog = showDialog();
        assertEquals("新版本 2.0", text(dialog.getView(), R.id.tt_update_title_txt));
        assertEquals("更快的播放", text(dialog.getView(), R.id.tt_update_feature_text));
        assertEquals(View.VISIBLE, dialog.closeButton.getVisibility());

        dialog.downloadButton.performClick();
        await(() -> "50%".equals(dialog.progressText.getText().toString()));
        assertEquals(View.GONE, dialog.downloadButton.getVisibility());
        assertEquals(View.VISIBLE, dialog.progressLayout.getVisibility());
        assertEquals(HALF, dialog.progressBar.getProgress());

        rest.countDown();
        await(() -> dialog.downloadButton.getVisibility() == View.VISIBLE);
        assertEquals("下载完成,点击安装", dialog.downloadButton.getText().toString());
        assertEquals(View.GONE, dialog.progressLayout.getVisibility());

        dialog.downloadButton.performClick();
        assertInstaller(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "sleepwell.apk");
    }

    @Test
    public void unknownTotalLengthShowsZeroPercent() {
        System.setProperty("bugly.upgrade.apkUrl", base + "chunked.apk");
        AppUpdateDialog dialog = showDialog();
        dialog.downloadButton.performClick();
        await(() -> dialog.progressLayout.getVisibility() == View.VISIBLE);
        assertEquals("0%", dialog.progressText.getText().toString());
        rest.countDown();
        await(() -> "下载完成,点击安装".equals(dialog.downloadButton.getText().toString()));
    }

    @Test
    public void forcedUpdateHasNoCloseAndFailedDownloadOffersRetry() {
        System.setProperty("bugly.upgrade.apkUrl", base + "missing.apk");
        System.setProperty("bugly.upgrade.upgradeType", "2");
        AppUpdateDialog dialog = showDialog();
        assertEquals(View.GONE, dialog.closeButton.getVisibility());

        dialog.downloadButton.performClick();
        await(() -> "重新下载".equals(dialog.downloadButton.getText().toString()));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.downloadButton.getVisibility());
    }

    @Test
    public void closePostsCloseEventAndDismisses() {
        System.setProperty("bugly.upgrade.apkUrl", base + "sleepwell.apk");
        AppUpdateDialog dialog = showDialog();
        CloseListener listener = new CloseListener();
        EventBus.getDefault().register(listener);
        try {
            dialog.closeButton.performClick();
            idle();
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertTrue(listener.closed);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void updateScreenShowsExtrasDownloadsAndOpensInstaller() {
        System.setProperty("bugly.upgrade.apkUrl", base + "screen.apk");
        rest.countDown();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppUpAct.class)
                .putExtra(AppUpAct.EXTRA_VNAME, "2.0")
                .putExtra(AppUpAct.EXTRA_DESC, "更快的播放");
        AppUpAct act = Robolectric.buildActivity(AppUpAct.class, intent).setup().get();
        assertEquals("2.0", text(act.getWindow().getDecorView(), R.id.tv_update_version));
        assertEquals("更快的播放", text(act.getWindow().getDecorView(), R.id.tv_update_desc));

        act.downloadButton.performClick();
        assertEquals("正在下载", act.downloadButton.getText().toString());
        await(() -> "安装".equals(act.downloadButton.getText().toString()));
        assertInstaller(shadowOf(act).getNextStartedActivity(), "screen.apk");
    }

    @Test
    public void updateScreenClosesOnFailedDownload() {
        System.setProperty("bugly.upgrade.apkUrl", base + "missing.apk");
        AppUpAct act = Robolectric.buildActivity(AppUpAct.class).setup().get();
        act.downloadButton.performClick();
        await(act::isFinishing);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    private AppUpdateDialog showDialog() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        AppUpdateDialog dialog = new AppUpdateDialog();
        dialog.show(host.getSupportFragmentManager(), "update");
        idle();
        return dialog;
    }

    private static void assertInstaller(Intent intent, String file) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.velverio.sleepwell.fileProvider", intent.getData().getAuthority());
        assertTrue(intent.getData().getPath().endsWith("/" + file));
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (downloads report from their own thread). */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static class CloseListener {
        boolean closed;

        @Subscribe
        public void onClose(UpdateDialogCloseEvent event) {
            closed = true;
        }
    }
}
