/*
 * Adds a unique_key string to a crash body's data. The key is built from the app id in the version
 * map, the process name, the crash time in the params JSON and the stats config. It is written
 * only when every part passes its check. Otherwise the body is left unchanged.
 */
package com.bytedance.crash.util;

import android.text.TextUtils;

import com.bytedance.crash.core.AppInfoHolder;
import com.bytedance.crash.core.CrashStatsConfig;
import com.bytedance.apm.core.info.VersionInfoProvider;
import com.bytedance.crash.core.model.CrashBodyData;
import com.bytedance.crash.core.model.CrashParams;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashUniqueKeyUtil {

    public static void addUniqueKey(CrashParams crashParams, CrashBodyData crashBodyData, CrashStatsConfig crashStatsConfig) {
        JSONObject crashInfoJsonObject = crashParams.json;

        if (crashInfoJsonObject == null) {
            return;
        }

        // optLong gives 0 when crash_time is missing or not numeric, which then fails the
        // positive-time check.
        long crashTime = crashInfoJsonObject.optLong("crash_time");
        String aid = null;
        {
            VersionInfoProvider provider = AppInfoHolder.versionInfo;
            if (provider != null) {
                Object aidValue = provider.getVersionMap().get("aid");
                // A non-string aid, such as an Integer, is ignored and leaves aidInt at 0.
                if (aidValue instanceof String) {
                    aid = (String) aidValue;
                }
            }
        }
        int aidInt = 0;
        if (!TextUtils.isEmpty(aid)) {
            try {
                // A non-numeric aid keeps aidInt at 0, which later blocks the key.
                aidInt = Integer.parseInt(aid);
            } catch (NumberFormatException ignored) {
            }
        }
        String processName = AppInfoHolder.getProcessInfo().getProcessName();

        // Example: aid "1128", process "com.app" and crash_time 1500 give a key starting
        // android_1128_com.app_1500_, followed by the config's string form.
        if (crashTime > 0 && aidInt > 0 && !TextUtils.isEmpty(processName) && !"0".equals(processName) && !TextUtils.isEmpty(crashStatsConfig.appKey)) {
            try {
                // note crashStatsConfig.toString()
                String uniqueKey = "android_" + aidInt + "_" + processName + "_" + crashTime + "_" + crashStatsConfig;
                JSONObject dataBody = crashBodyData.data;
                // With no data object the key is built but not stored.
                if(dataBody != null){
                    dataBody.put("unique_key", uniqueKey);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
