package com.bytedance.crash.thread.pool.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs crash tasks one at a time on a daemon thread.
 */
public class TaskExecutor {

    public static TaskExecutor instance;

    public static Executor executor;

    public TaskExecutor() {
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "npth_task");
            thread.setDaemon(true);
            return thread;
        });
    }
}
