package com.android.common.u2;

import java.io.File;

/**
 * Where and how a file tracer writes: its folder, the files' name prefix and suffix, how many
 * files it keeps and for how long, the size of one file, the buffer size that forces a write, the
 * write interval and the priority of its writer thread.
 */
public class FileTracerConfig {
    /**
     * Units as the tracer uses them: flushInterval and keepPeriod are milliseconds, blockSize is
     * compared with a file's byte length, bufferSize with the buffer's character count.
     */
    public final File dir;
    public final int maxFileCount;
    public final int blockSize;
    public final int bufferSize;
    /**
     * Used both as the writer thread's name and as the file-name prefix "name.".
     */
    public final String name;
    public final long flushInterval;
    public final int priority;
    public final String suffix;
    public final long keepPeriod;

    public FileTracerConfig(File dir, int maxFileCount, int blockSize, int bufferSize, String name,
                            long flushInterval, int priority, String suffix, long keepPeriod) {
        this.dir = dir;
        this.maxFileCount = maxFileCount;
        this.blockSize = blockSize;
        this.bufferSize = bufferSize;
        this.name = name;
        this.flushInterval = flushInterval;
        this.priority = priority;
        this.suffix = suffix;
        this.keepPeriod = keepPeriod;
    }
}
