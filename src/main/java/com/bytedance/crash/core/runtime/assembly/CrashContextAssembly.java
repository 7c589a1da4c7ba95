/*
 * Fills in a crash record's shared fields in place and returns the same params object. The time is
 * added only if the caller gave none. The version and device fields are added only once their
 * providers exist. The unique key is added after all of them.
 */
package com.bytedance.crash.core.runtime.assembly;

import com.bytedance.crash.core.AppInfoHolder;
import com.bytedance.crash.core.CrashStatsConfig;
import com.bytedance.crash.core.model.CrashBodyData;
import com.bytedance.crash.core.model.CrashParams;
import com.bytedance.crash.util.CrashUniqueKeyUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * Adds the app context (version map, device id, crash type, unique key) to a crash record.
 * AppInfoHolder.init sets the instance.
 */
public class CrashContextAssembly {

    public static CrashContextAssembly instance;

    public CrashParams assemble(CrashStatsConfig config, CrashParams params) {
        params.put("crash_type", config.toString());
        // An existing crash_time is kept, so a caller can stamp the moment the crash happened.
        if (!params.json.has("crash_time")) {
            params.put("crash_time", System.currentTimeMillis());
        }
        // Both provider lookups are skipped until AppInfoHolder.init has set the providers.
        if (AppInfoHolder.versionInfo != null) {
            Map versions = AppInfoHolder.versionInfo.getVersionMap();
            params.put("header", new JSONObject(versions));
        }
        if (AppInfoHolder.deviceInfo.deviceIdProvider != null) {
            params.put("device_id", AppInfoHolder.deviceInfo.deviceIdProvider.getDeviceId());
        }
        // Runs after the fields above are already in params.json, which CrashBodyData wraps.
        CrashUniqueKeyUtil.addUniqueKey(params, new CrashBodyData(params.json), config);
        return params;
    }
}
