/*
 * Static helpers that write process, OS, device and memory facts into a crash record's JSON. Each
 * adds its keys to the caller's object and lets JSONException from put reach the caller.
 */
package com.bytedance.crash.util;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Process;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process facts for a crash record; getProcessName is ProcessNameUtil's.
 */
public class ProcessInfo extends ProcessNameUtil {

    public static void addBaseInfo(JSONObject json) throws JSONException {
        // pid and tid are read for the calling thread, so they describe whichever thread runs
        // this.
        json.put("pid", Process.myPid());
        json.put("tid", Process.myTid());
        json.put("os_version", Build.VERSION.RELEASE);
        json.put("os_api", Build.VERSION.SDK_INT);
        json.put("device_model", Build.MODEL);
        json.put("device_brand", Build.BRAND);
    }

    public static void addMemoryInfo(JSONObject json, ActivityManager am) throws JSONException {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the object passed in; am must not be null here, unlike in
        // addRunningInfo.
        am.getMemoryInfo(memoryInfo);
        JSONObject memory = new JSONObject();
        memory.put("avail_mem", memoryInfo.availMem);
        memory.put("total_mem", memoryInfo.totalMem);
        memory.put("low_memory", memoryInfo.lowMemory);
        Runtime runtime = Runtime.getRuntime();
        memory.put("heap_max", runtime.maxMemory());
        // Heap in use is the allocated heap minus its free part: 64 MB allocated with 16 MB free
        // gives 48 MB.
        memory.put("heap_used", runtime.totalMemory() - runtime.freeMemory());
        json.put("memory_info", memory);
    }

    /**
     * The importance of this process among the running ones; a null manager adds nothing.
     */
    public static void addRunningInfo(JSONObject json, ActivityManager am) throws JSONException {
        // A null process list also adds nothing.
        if (am == null || am.getRunningAppProcesses() == null) {
            return;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // Only this process's entry is recorded; if none matches, process_importance is left
            // out.
            if (info.pid == pid) {
                json.put("process_importance", info.importance);
                break;
            }
        }
    }
}
