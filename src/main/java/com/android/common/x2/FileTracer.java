package com.android.common.x2;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.android.common.app.AppContext;
import com.android.common.u2.FileTracerConfig;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Writes log lines to files. Lines gather in a buffer that a writer thread appends to the current
 * file every flush interval, or at once when the buffer is full. A file past the block size is
 * followed by a new one; files beyond the count and files older than the keep period are deleted.
 */
public class FileTracer {

    public final FileTracerConfig config;
    /**
     * Copies LogConfig.enabled once, at construction. Later changes to LogConfig don't reach this
     * tracer; setEnabled does.
     */
    public volatile boolean enabled = LogConfig.enabled;
    public final StringBuilder buffer = new StringBuilder();
    /**
     * Used only while holding the buffer lock, since SimpleDateFormat isn't thread-safe.
     */
    public final SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    public final ScheduledExecutorService writer;
    public final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            flush();
        }
    };

    public FileTracer(final FileTracerConfig config) {
        this.config = config;
        writer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable r) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Process.setThreadPriority applies to the calling thread, so it is set
                        // inside the new thread before the task runs.
                        Process.setThreadPriority(config.priority);
                        r.run();
                    }
                }, config.name);
                // A daemon thread, so the writer doesn't keep the process alive.
                thread.setDaemon(true);
                return thread;
            }
        });
        // The first flush runs one interval after construction.
        writer.scheduleWithFixedDelay(flushTask, config.flushInterval, config.flushInterval, TimeUnit.MILLISECONDS);
    }

    /** The app's log folder; null before the app has started. */
    public static File getLogDir() {
        Context context = AppContext.getContext();
        return context == null ? null : new File(context.getFilesDir(), "log");
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Levels: 1 verbose, 2 debug, 4 info, 8 warn, 16 error. */
    public void trace(int level, String tag, String msg, Throwable t) {
        if (!enabled) {
            return;
        }
        synchronized (buffer) {
            // The single set bit picks the letter: 1 gives V, 8 gives W, 16 gives E. 0 gives 32,
            // and any value whose lowest bit is 32 or higher prints '?'.
            int index = Integer.numberOfTrailingZeros(level);
            buffer.append(time.format(new Date())).append(' ')
                    .append(index < 5 ? "VDIWE".charAt(index) : '?').append('/')
                    .append(tag).append(": ").append(msg).append('\n');
            if (t != null) {
                buffer.append(Log.getStackTraceString(t)).append('\n');
            }
            // Under bufferSize the lines wait for the timed flush.
            if (buffer.length() < config.bufferSize) {
                return;
            }
        }
        // Queued outside the lock, so callers never wait on file writing.
        writer.execute(flushTask);
    }

    /** Appends what the buffer holds to the current file. */
    public void flush() {
        String text;
        synchronized (buffer) {
            if (buffer.length() == 0) {
                return;
            }
            // The text is taken and the buffer cleared under the lock, and written outside it. New
            // lines can gather during the write.
            text = buffer.toString();
            buffer.setLength(0);
        }
        // Opened in append mode as UTF-8 and closed after each flush.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(currentFile(), true), "UTF-8")) {
            out.write(text);
        } catch (IOException e) {
            // the lines are lost; logging never fails the app
        }
    }

    /**
     * The newest log file while it is under the block size, else a new one named by the time.
     * Expired files, and the oldest beyond the count, are deleted first.
     */
    public synchronized File currentFile() {
        // Creates the folder on first use; any failure shows up later as an IOException in flush.
        config.dir.mkdirs();
        File[] files = config.dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.getName().startsWith(config.name + ".") && file.getName().endsWith(config.suffix);
            }
        });
        files = files == null ? new File[0] : files;
        // File names carry the creation millis. These have the same digit count, so name order is
        // age order, oldest first.
        Arrays.sort(files);
        long now = System.currentTimeMillis();
        int kept = files.length;
        for (File file : files) {
            // Deletes expired files and, oldest first, every file while the count is at or above
            // maxFileCount. Ten files with a maximum of ten leave nine, room for a new one.
            if (now - file.lastModified() > config.keepPeriod || kept >= config.maxFileCount) {
                file.delete();
                kept--;
            }
        }
        File newest = files.length > 0 ? files[files.length - 1] : null;
        // The newest may have just been deleted, so it is checked for existence before reuse.
        if (newest != null && newest.exists() && newest.length() < config.blockSize) {
            return newest;
        }
        // The file isn't created here; the append in flush creates it.
        return new File(config.dir, config.name + "." + now + config.suffix);
    }
}
