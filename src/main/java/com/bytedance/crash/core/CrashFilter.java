package com.bytedance.crash.core;

/**
 * Decides whether an uncaught crash is recorded; CrashHandler asks it before reporting.
 */
public interface CrashFilter {
    boolean shouldReport(Throwable e, Thread t);
}
