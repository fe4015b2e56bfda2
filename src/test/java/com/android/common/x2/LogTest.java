package com.android.common.x2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Logging to the app's log files: LogGate writes only in a debuggable app, LogUtils always, and
 * Log2 can be switched off.
 */
@RunWith(RobolectricTestRunner.class)
public class LogTest {

    @Test
    public void gateWritesOnlyWhenTheAppIsDebuggable() throws Exception {
        // Waits for the tracer first, since lines logged before it is set up are dropped.
        tracer();
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // LogGate checks the debuggable flag on each call, so toggling it between calls closes and
        // then opens the gate.
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        LogGate.debug("LogTest", "gate closed");
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        LogGate.info("LogTest", "gate open");
        LogUtils.warn("LogTest", "always");

        String log = written();
        assertFalse(log.contains("gate closed"));
        assertTrue(log.contains("I/LogTest: gate open"));
        assertTrue(log.contains("W/LogTest: always"));
    }

    @Test
    public void switchedOffLoggerWritesNothing() throws Exception {
        tracer();
        // Re-enabled in finally so a failure here does not leave logging off for later tests.
        Log2.setEnabled(false);
        try {
            LogUtils.error("LogTest", "while off");
        } finally {
            Log2.setEnabled(true);
        }
        LogUtils.error("LogTest", "back on");

        String log = written();
        assertFalse(log.contains("while off"));
        assertTrue(log.contains("E/LogTest: back on"));
    }

    /** The file tracer, once the logger has set it up on its pool thread (lines before that are dropped). */
    private static FileTracer tracer() throws InterruptedException {
        Log2.DelegatingLogger logger = (Log2.DelegatingLogger) Log2.DEFAULT_LOGGER;
        // Waits at most 200 × 10 ms = 2 s; the result stays null if the tracer never appears.
        for (int i = 0; i < 200 && logger.tracer == null; i++) {
            Thread.sleep(10);
        }
        return logger.tracer;
    }

    private static String written() throws Exception {
        FileTracer tracer = tracer();
        // Flushes so buffered lines are in the files before they are read.
        tracer.flush();
        StringBuilder all = new StringBuilder();
        // Every file in the log directory is read, lines from other tests included, so the
        // assertions look for text unique to each test.
        File[] files = tracer.config.dir.listFiles();
        for (File file : files) {
            all.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        return all.toString();
    }
}
