package com.bytedance.apm.core.info;

import android.os.Handler;
import android.os.HandlerThread;

public class TaskExecutors {

    private static Handler handler;

    /**
     * The handler of the shared background thread that apm tasks are posted to.
     */
    public static synchronized Handler get() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("apm_task");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
