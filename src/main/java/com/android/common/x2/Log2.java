/*
 * Static logging facade that sends every call through whatever Logger sLogger holds, falling back
 * to a DelegatingLogger built at class load. That default logger writes through a FileTracer,
 * which a thread-pool job creates asynchronously. Until the job assigns it, or if setup fails or
 * no log directory exists, messages are silently dropped. Levels reach the tracer as the numbers
 * 1, 2, 4, 8 and 16 for verbose, debug, info, warn and error.
 */
package com.android.common.x2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.common.b3.ProcessUtils;
import com.android.common.app.AppContext;
import com.android.common.u2.BaseLogger;
import com.android.common.u2.FileTracerConfig;
import com.money.common.utils.thread.ThreadPool;

import java.io.File;

/**
 * Log工具类
 */
public class Log2 {

    public static final Logger DEFAULT_LOGGER = new DelegatingLogger();
    /**
     * Volatile so that a replacement logger set on one thread is seen by callers on others;
     * getLogger tolerates a null here.
     */
    public static volatile Logger sLogger = DEFAULT_LOGGER;

    public static void debug(String tag, String msg) {
        getLogger().d(tag, msg);
    }

    public static void error(String tag, String msg) {
        getLogger().e(tag, msg);
    }

    public static void info(String tag, String msg) {
        getLogger().i(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        getLogger().v(tag, msg);
    }

    public static void warn(String tag, String msg) {
        getLogger().w(tag, msg);
    }

    public static void warnWithThrowable(String tag, String msg, Throwable t) {
        // The stack trace is appended after a newline and sent as one warning message under the
        // same tag.
        getLogger().w(tag, msg + "\n" + stackTraceOf(t));
    }

    public static void setEnabled(boolean isEnabled) {
        getLogger().setEnabled(isEnabled);
    }

    /**
     * Get the logger instance, falling back to the default logger.
     *
     * @return the logger to use
     */
    public static Logger getLogger() {
        // Reading the field once into a local keeps the null check and the returned value
        // consistent if another thread changes sLogger in between.
        Logger logger = sLogger;
        return logger == null ? DEFAULT_LOGGER : logger;
    }


    public static class DelegatingLogger implements Logger {
        /**
         * Null until the setup job in the constructor assigns it; volatile so that logging threads
         * see the assignment.
         */
        public volatile FileTracer tracer;

        @Override
        public void d(final String tag, final String msg) {
            if (tracer != null) {
                tracer.trace(2, tag, msg, null);
            }
        }

        @Override
        public void e(final String tag, final String msg) {
            if (tracer != null) {
                tracer.trace(16, tag, msg, null);
            }
        }

        @Override
        public void i(final String tag, final String msg) {
            if (tracer != null) {
                tracer.trace(4, tag, msg, null);
            }
        }

        @Override
        public void v(final String tag, final String msg) {
            if (tracer != null) {
                tracer.trace(1, tag, msg, null);
            }
        }

        @Override
        public void w(final String tag, final String msg) {
            if (tracer != null) {
                tracer.trace(8, tag, msg, null);
            }
        }

        public DelegatingLogger() {
            // Setup runs on the thread pool, so the constructor returns at once and tracer stays
            // null for some time after construction.
            ThreadPool.getInstance().submit(new ThreadPool.Job<Object>() {
                @Override
                public Object run(ThreadPool.JobContext jc) {
                    try {
                        File file = FileTracer.getLogDir();
                        if (file != null) {
                            int maxFiles = LogConfig.getInstance().getMaxFileCount();
                            long timedExpire = LogConfig.getInstance().getKeepPeriod();

                            String processName = null;
                            Context context = AppContext.getContext();
                            if (context != null) {
                                processName = ProcessUtils.getProcessName(context);
                                if (processName != null) {
                                    // Lower-casing and replacing colons turns, for example,
                                    // "Com.App:remote" into "com.app.remote", giving the prefix
                                    // "file.tracer.com.app.remote" and the suffix
                                    // ".com.app.remote.log".
                                    processName = processName.toLowerCase().replace(':', '.');
                                }
                            }
                            // A missing context, an unknown process name or an empty one all fall
                            // back to "main".
                            if (TextUtils.isEmpty(processName)) {
                                processName = "main";
                            }
                            String logFilePrefix = "file.tracer." + processName;
                            String logFileSuffix = "." + processName + ".log";
                            FileTracerConfig backend = new FileTracerConfig(
                                    file, maxFiles, 256 * 1024, 8 * 1024,
                                    logFilePrefix, 10 * 1000L, 10, logFileSuffix,
                                    timedExpire);
                            tracer = new FileTracer(backend);
                        }
                    } catch (Throwable t) {
                        // file logging stays disabled if setup fails
                    }
                    return null;
                }
            });
        }

        @Override
        public void setEnabled(boolean isEnabled) {
            if (tracer != null) {
                tracer.setEnabled(isEnabled);
            } else {
                // With no tracer yet, the flag is only recorded in the static LogConfig.enabled.
                LogConfig.enabled = isEnabled;
            }
        }
    }

    public static String stackTraceOf(Throwable t) {
        // Android's Log.getStackTraceString returns an empty string for a null throwable, so
        // warnWithThrowable accepts null.
        return Log.getStackTraceString(t);
    }

    /**
     * An interface that allows you to use your own logger.
     */
    public interface Logger extends BaseLogger {

        void setEnabled(boolean isEnabled);

        void d(String tag, String msg);

        void e(String tag, String msg);

        void i(String tag, String msg);

        void v(String tag, String msg);

        void w(String tag, String msg);
    }
}
