/*
 * Checks whether an active, available network exists and passes the result to a new NetworkMonitor
 * bound to the context. Afterwards it drains the TaskQueue built on TaskExecutors.get(), whatever
 * happened before. The context field must be set before run.
 */
package com.bytedance.apm.core.upload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bytedance.do_.bh.device.TaskQueue;
import com.bytedance.apm.core.info.NetworkMonitor;
import com.bytedance.apm.core.info.TaskExecutors;

public final class NetworkCheckTask
        implements Runnable {

    public Context context;

    @Override
    public final void run() {
        final Context context = this.context;
        try {
            NetworkMonitor networkMonitor = new NetworkMonitor();
            networkMonitor.context = context;
            // Stays false when there is no ConnectivityManager or active network, or the query
            // throws, so the monitor is told offline.
            boolean connected = false;
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isAvailable()) {
                        connected = true;
                    }
                }
            } catch (Exception ignore) {
            }
            networkMonitor.updateNetworkState(connected);
        } catch (Throwable throwable) {
            // failures here must not keep the queued tasks from running
        } finally {
            TaskQueue.create(TaskExecutors.get()).runTasks();
        }
    }
}
