package com.bytedance.apm.core.info;

import android.content.Context;

/**
 * Keeps the last known connectivity for the whole process; NetworkCheckTask makes a new one each run.
 */
public class NetworkMonitor {

    public static volatile boolean networkAvailable;

    public Context context;

    public void updateNetworkState(boolean available) {
        networkAvailable = available;
    }
}
