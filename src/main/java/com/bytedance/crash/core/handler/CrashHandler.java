/*
 * Records uncaught Java crashes, then passes each one on. install makes a new handler the
 * process-wide default while keeping the previous default, and reportCustomCrash queues
 * caller-supplied crash text on the shared task executor. uncaughtException skips recording
 * repeats within 20 seconds, asks the configured filters whether to report, has JavaCrashReporter
 * write the report, and always ends in dispatchToHandlers, which calls each listener and then the
 * previous default handler.
 */
package com.bytedance.crash.core.handler;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.bytedance.crash.core.AppInfoHolder;
import com.bytedance.crash.core.CrashFilter;
import com.bytedance.crash.thread.pool.executor.TaskExecutor;

import java.util.HashSet;
import java.util.Iterator;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Set by install; a later install replaces it.
     */
    public static CrashHandler instance;
    public HashSet listeners = new HashSet();
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Uptime in milliseconds of the last recorded crash; starts at 0.
     */
    public long lastCrashTime;
    public JavaCrashReporter reporter;

    /**
     * Initialises the holders and installs a handler as the default uncaught-exception handler;
     * the previous default handler receives each crash after it is recorded.
     */
    public static synchronized CrashHandler install(Context context) {
        AppInfoHolder.init(context);
        CrashHandler handler = new CrashHandler();
        handler.reporter = new JavaCrashReporter();
        handler.reporter.context = AppInfoHolder.context;
        handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(handler);
        instance = handler;
        return handler;
    }
    /**
     * Null data is ignored. The executor singleton is built under a class lock with a double null
     * check; if its executor field is still null, the task is dropped.
     */
    public static void reportCustomCrash(String data) {
        if (data != null) {
            if (TaskExecutor.instance == null) {
                synchronized (TaskExecutor.class) {
                    if (TaskExecutor.instance == null) {
                        TaskExecutor.instance = new TaskExecutor();
                    }
                }
            }
            CustomCrashTask task = new CustomCrashTask(data);
            if (TaskExecutor.executor != null) {
                TaskExecutor.executor.execute(task);
            }
        }
    }
    /**
     * Listener failures are swallowed one at a time so the rest still run; a failure in the
     * previous default handler, or its being null, ends in the outer catch.
     */
    public final void dispatchToHandlers(Thread t, Throwable e) {
        try {
            Iterator itr = listeners.iterator();
            Thread.UncaughtExceptionHandler handler;
            while (itr.hasNext()) {
                handler = (Thread.UncaughtExceptionHandler) itr.next();
                try {
                    handler.uncaughtException(t, e);
                } catch (Throwable ignored) {
                }
            }
            defaultHandler.uncaughtException(t, e);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        // 20 秒内重复发生的崩溃不再处理
        if (SystemClock.uptimeMillis() - lastCrashTime < 20*1000) {
            // The repeat is not recorded, but listeners and the default handler still get it.
            dispatchToHandlers(t, e);
            return;
        }
        long crTime = System.currentTimeMillis();
        boolean report = true;
        try {
            // The window restarts before filtering, so a crash the filters drop still suppresses
            // recording for 20 seconds; e.g. crashes at uptime 100000 and 112000 ms differ by
            // 12000, so only the first is recorded.
            lastCrashTime = SystemClock.uptimeMillis();
            CrashFilter crashFilter = AppInfoHolder.crashConfig.crashFilter;
            if (crashFilter != null) {
                try {
                    // A filter that throws counts as allowing the report.
                    if (!crashFilter.shouldReport(e, t)) {
                        report = false;
                    }
                } catch (Throwable ignored) {
                }
            }
            if (report) {
                Iterator itr = AppInfoHolder.crashConfig.crashFilters.iterator();
                Object filter;
                while (itr.hasNext()) {
                    filter = itr.next();
                    try {
                        // Each configured filter may drop the crash, as the single filter above can.
                        if (!((CrashFilter) filter).shouldReport(e, t)) {
                            report = false;
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
            if (report && reporter != null) {
                reporter.reportJavaCrash(crTime, t, e);
                Log.i("crash_dispatcher", "end dispose " + String.valueOf(e));
            }
        } catch (Throwable ignored) {
        } finally {
            // Runs even when reporting throws, so the previous handler is still called.
            dispatchToHandlers(t, e);
        }
    }

}
