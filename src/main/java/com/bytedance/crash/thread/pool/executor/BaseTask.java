package com.bytedance.crash.thread.pool.executor;

/**
 * A task run on TaskExecutor's executor.
 */
public abstract class BaseTask implements Runnable {
}
