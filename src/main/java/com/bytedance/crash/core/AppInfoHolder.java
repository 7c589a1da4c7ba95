package com.bytedance.crash.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.apm.core.info.DeviceIdProvider;
import com.bytedance.apm.core.info.VersionInfoProvider;
import com.bytedance.apm.core.upload.CrashReporter;
import com.bytedance.crash.core.runtime.assembly.CrashContextAssembly;
import com.bytedance.crash.util.ProcessInfo;

import java.util.HashSet;

/**
 * Shared state of the crash code. The apm holder extends this one, so both read the same context.
 */
public class AppInfoHolder {

    public static Context context;

    public static final CrashConfig crashConfig = new CrashConfig();

    public static final DeviceInfo deviceInfo = new DeviceInfo();

    public static VersionInfoProvider versionInfo;

    private static final ProcessInfo processInfo = new ProcessInfo();

    private static final PrefsHolder prefsHolder = new PrefsHolder();

    /**
     * Binds every holder to the application context; the device id provider reads the same
     * preferences that DeviceIdTask writes.
     */
    public static synchronized void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        prefsHolder.prefs = context.getSharedPreferences("npth_crash", Context.MODE_PRIVATE);
        DeviceIdProvider provider = new DeviceIdProvider();
        provider.preferences = prefsHolder.prefs;
        deviceInfo.deviceIdProvider = provider;
        VersionInfoProvider version = new VersionInfoProvider();
        version.context = context;
        version.config = com.bytedance.apm.core.AppInfoHolder.config;
        versionInfo = version;
        CrashContextAssembly.instance = new CrashContextAssembly();
        CrashReporter.getInstance().context = context;
    }

    public static ProcessInfo getProcessInfo() {
        return processInfo;
    }

    public static PrefsHolder getPrefsHolder() {
        return prefsHolder;
    }

    public static class CrashConfig {
        /** Asked first; a false answer drops the crash. */
        public CrashFilter crashFilter;
        public Iterable crashFilters = new HashSet();
    }

    public static class DeviceInfo {
        public DeviceIdProvider deviceIdProvider;

        /** Re-binds the provider to the shared preferences before a report is saved. */
        public void refresh() {
            if (deviceIdProvider != null) {
                deviceIdProvider.preferences = prefsHolder.prefs;
            }
        }
    }

    public static class PrefsHolder {
        public SharedPreferences prefs;
    }
}
