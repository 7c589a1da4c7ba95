/*
 * Builds the JSON report for a Java crash and saves it to a file. reportJavaCrash fills a
 * CrashParams with the formatted throwable, an OOM flag, times, process data, memory and running
 * info, and the stacks of other live threads. It then records the crash in history, lets the
 * CrashContextAssembly singleton add context, and writes the result under the crash directory.
 */
package com.bytedance.crash.core.handler;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.crash.core.AppInfoHolder;
import com.bytedance.crash.core.CrashStatsConfig;
import com.bytedance.crash.core.model.CrashParams;
import com.bytedance.apm.core.upload.CrashReporter;
import com.bytedance.crash.core.runtime.assembly.CrashContextAssembly;
import com.bytedance.crash.util.CrashDirs;
import com.bytedance.crash.util.CrashFileUtil;
import com.bytedance.crash.util.ProcessInfo;
import com.bytedance.crash.util.StackTraces;
import com.bytedance.crash.util.ThreadFilter;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JavaCrashReporter implements CrashListener {

    public Context context;

    public final void reportJavaCrash(long crTime, Thread t, Throwable e) {
        Context context = this.context;
        // A crTime of 0 means no crash time was given, so the current time is used; the timestamp
        // key always holds the time the report is built.
        long timestamp = crTime == 0L ?
                System.currentTimeMillis() : crTime;
        CrashParams params = new CrashParams();
        params.put("isJava", 1);
        params.put("event_type", "java_crash");
        params.put("timestamp", System.currentTimeMillis());
        params.put("data", StackTraces.format(e));
        params.put("isOOM", isMaybeOOM(e));
        params.put("crash_time", timestamp);
        params.put("process_name", ProcessInfo.getProcessName());
        String procName = ProcessInfo.getProcessName();
        // Flags a remote process when the name contains a colon, or when it matches neither the
        // package name nor the application's process name; a null name matches neither. E.g.
        // com.example:push is flagged, while com.example equal to the package name is not.
        if (procName != null && procName.contains(":")
                || (procName == null || !procName.equals(context.getPackageName()))
                && (procName == null || !procName.equals(context.getApplicationInfo().processName))) {
            params.put("remote_process", 1);
        }
        JSONObject json = params.json;
        ActivityManager am;
        // Failures gathering process, memory or running info are swallowed so the report goes on
        // without them.
        try {
            ProcessInfo.addBaseInfo(json);
            am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                ProcessInfo.addMemoryInfo(json, am);
            }
            ProcessInfo.addRunningInfo(json, am);
        } catch (Throwable ignored) {
        }
        String threadName;
        if (t == null) {
            threadName = null;
        } else {
            threadName = t.getName();
        }
        if (threadName != null) {
            params.put("crash_thread_name", threadName);
        }
        JSONObject threads;
        try {
            Map threadMap = Thread.getAllStackTraces();
            threads = new JSONObject();
            if (threadMap != null) {
                // Counts every live thread, including those filtered out below.
                threads.put("thread_all_count", threadMap.size());
                JSONArray array = new JSONArray();
                Iterator itr = threadMap.entrySet()
                        .iterator();
                Map.Entry entry;
                threadLoop:
                while (itr.hasNext()) {
                    entry = (Map.Entry) itr.next();
                    JSONObject item = new JSONObject();
                    // Reuses t for the listed thread; the crashing thread's name is already kept
                    // in threadName.
                    t = (Thread) entry.getKey();
                    String name = t.getName();
                    // 跳过名称在忽略列表中或以其为前缀的线程
                    HashSet<String> ignoredNames = ThreadFilter.ignoredNames;
                    if (ignoredNames.contains(name)) {
                        continue;
                    }
                    for (String prefix : ignoredNames) {
                        if (!TextUtils.isEmpty(name) && name.startsWith(prefix)) {
                            continue threadLoop;
                        }
                    }
                    // Skips threads related by name to the crashing thread: for a crash on main,
                    // threads named main, main-2 or io-main are all left out.
                    if (threadName != null
                            && (threadName.equals(name) || name.startsWith(threadName) || name.endsWith(threadName))) {
                        continue;
                    }
                    item.put("thread_name", t.getName() + "(" + t.getId() + ")");
                    StackTraceElement[] elements = (StackTraceElement[]) entry.getValue();
                    if (elements != null) {
                        JSONArray stack = new JSONArray();
                        int elementCount = elements.length;
                        for (int i = 0; i < elementCount; ++i) {
                            StackTraceElement element = elements[i];
                            stack.put(element.getClassName()
                                    + "." + element.getMethodName()
                                    + "(" + element.getLineNumber() + ")");
                        }
                        item.put("thread_stack", stack);
                        // An empty stack drops the thread, while a null stack array still lists it
                        // with only its name.
                        if (stack.length() <= 0) {
                            continue;
                        }
                    }
                    array.put(item);
                }
                threads.put("thread_stacks", array);
            } else {
                threads = null;
            }
        } catch (Throwable ignored) {
            // A null value makes org.json remove the key, so a failed collection leaves
            // all_thread_stacks out of the report.
            threads = null;
        }
        params.put("all_thread_stacks", threads);
        CrashFileUtil.appendCrashHistory(this.context,
                "java",
                Thread.currentThread().getName());
        // This exception escapes to the caller, so nothing is assembled or saved, though the
        // history entry above is already written.
        if (CrashContextAssembly.instance == null) {
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        params = CrashContextAssembly.instance.assemble(CrashStatsConfig.JAVA, params);
        CrashReporter reporter = CrashReporter.getInstance();
        JSONObject report = params.json;
        // Only a non-empty report is written: device info is refreshed first, and the file, named
        // java_ plus System.nanoTime() with the .npth suffix, goes into a CrashLogJava folder;
        // write failures are swallowed.
        if (report != null && report.length() > 0) {
            try {
                AppInfoHolder.deviceInfo.refresh();
                Context reporterContext = reporter.context;
                File dir = new File(CrashDirs.getCrashDir(reporterContext),
                        "CrashLogJava");
                String logName = "java_" + String.valueOf(System.nanoTime()) + ".npth";
                CrashFileUtil.saveCrashReport(dir, logName, report);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Walks the cause chain looking for an OutOfMemoryError, checking at most 22 throwables
     * (depths 0 to 21) so a looping chain still ends; a null cause, the cap, or a failing getCause
     * all yield false.
     */
    private boolean isMaybeOOM(Throwable throwable) {
        int deep = 0;
        boolean isOOM = false;
        while (true) {
            if (throwable == null) {
                return false;
            } else if (throwable instanceof OutOfMemoryError) {
                return true;
            } else if (deep > 20) {
                return isOOM;
            } else {
                ++deep;
                try {
                    throwable = throwable.getCause();
                } catch (Throwable ignored) {
                    return isOOM;
                }
            }
        }
    }

}
