/*
 * Finds the current process name and caches it in a public static field. It tries the API 28
 * platform call, then a reflective call into ActivityThread, then the process's /proc cmdline
 * file, stopping at the first non-empty result. Each step's result, even null, overwrites the
 * cache.
 */
package com.bytedance.crash.util;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class ProcessNameUtil {

    public static String cachedProcessName = null;

    public static String getProcessName() {
        // An empty cached value counts as absent, so a failed lookup is tried again on the next
        // call.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                processName = Application.getProcessName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cachedProcessName = processName;

        if (!TextUtils.isEmpty(processName)) {
            return cachedProcessName;
        }

        processName = null;
        try {
            // Passing false loads the class without initializing it, using the loader that loaded
            // Application.
            Class<?> activityThreadCls = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method declaredMethod = activityThreadCls.getDeclaredMethod("currentProcessName", new Class[0]);
            declaredMethod.setAccessible(true);
            // The null receiver works because currentProcessName is called as a static method.
            Object result = declaredMethod.invoke(null, new Object[0]);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        cachedProcessName = processName;

        if (!TextUtils.isEmpty(processName)) {
            return cachedProcessName;
        }

        processName = null;
        BufferedReader bufferedReader = null;
        try {
            // ISO-8859-1 maps each byte to one char, so bytes pass through unchanged.
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            StringBuilder builder = new StringBuilder();
            int c;
            // cmdline separates arguments with NUL bytes, and read returns 0 at a NUL or -1 at end
            // of stream. Only the first argument is kept, so "com.app\0--flag" yields "com.app".
            while ((c = bufferedReader.read()) > 0) {
                builder.append((char) c);
            }
            processName = builder.toString();
        } catch (Throwable throwable) {

        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException exception) {
                    // Ignore
                }
            }
        }
        cachedProcessName = processName;

        // Returns null or empty when all three sources fail.
        return processName;
    }
}
