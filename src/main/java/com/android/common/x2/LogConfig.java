package com.android.common.x2;

/**
 * The log files' settings: how many files are kept and for how long, and whether file logging is
 * on (set before the file tracer exists, read when it starts).
 */
public class LogConfig {

    public static volatile boolean enabled = true;

    public static final LogConfig INSTANCE = new LogConfig();

    public int maxFileCount = 10;
    /**
     * Seven days in milliseconds: 604,800,000.
     */
    public long keepPeriod = 7 * 24 * 60 * 60 * 1000L;

    public static LogConfig getInstance() {
        return INSTANCE;
    }

    public int getMaxFileCount() {
        return maxFileCount;
    }

    public long getKeepPeriod() {
        return keepPeriod;
    }
}
