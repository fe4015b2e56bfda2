package com.money.common.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's threads: background jobs on a shared pool, and UI tasks posted to the main looper.
 */
public class ThreadPool {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private final ExecutorService executor;

    /**
     * A cached pool: idle threads are reused, and new ones are started without limit when all are
     * busy.
     */
    private ThreadPool() {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "thread-pool-" + count.incrementAndGet());
                // Daemon threads, so pending jobs don't keep the process alive.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static ThreadPool getInstance() {
        // The holder class delays creating the pool until the first call.
        return Holder.instance;
    }

    /**
     * Runs the job on a pool thread; the future gives its result.
     */
    public <T> Future<T> submit(final Job<T> job) {
        // Every job gets the same shared JobContext. An exception thrown by the job surfaces from
        // Future.get().
        return executor.submit(() -> job.run(Holder.context));
    }

    public static void runOnNonUIThread(Runnable task) {
        getInstance().executor.execute(task);
    }

    /**
     * Runs the task on the main thread after delayMillis.
     */
    public static void runUITask(Runnable task, long delayMillis) {
        // Removing a task needs the same Runnable instance that was posted.
        UI_HANDLER.postDelayed(task, delayMillis);
    }

    /**
     * Drops the pending runs of a task queued by runUITask.
     */
    public static void removeUITaskCallbacks(Runnable task) {
        UI_HANDLER.removeCallbacks(task);
    }

    public interface Job<T> {
        T run(JobContext jc);
    }

    /**
     * What a running job is given by the pool.
     */
    public interface JobContext {
    }

    private static class Holder {
        static final ThreadPool instance = new ThreadPool();
        static final JobContext context = new JobContext() {
        };
    }
}
