/*
 * Builds a map of app version data with the keys version_name, version_code and
 * update_version_code, starting from the map the configuration supplies. Missing entries are
 * filled from the installed package info. If that lookup throws, they come from BuildConfig fields
 * read by reflection, and the Field objects are cached in static fields of BuildConfigReader so
 * later calls skip the lookup. The context and config fields must be set before getVersionMap
 * runs.
 */
package com.bytedance.apm.core.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.apm.core.AppParams;
import com.bytedance.apm.core.util.BuildConfigReader;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class VersionInfoProvider {

    public Context context;

    public AppParams config;

    public Map versionMap;

    /**
     * When the config returns a non-null map, that same map object is filled in place and
     * returned; otherwise a new map is used.
     */
    public final Map getVersionMap() {
        Context context = this.context;
        Map info = config.getVersionInfo();
        if (info == null) {
            info = new HashMap(4);
        }
        // Lookup runs when no name key (app_version or version_name), version_code or
        // update_version_code is present; it then fills only the keys that are missing.
        if (info.isEmpty()
                || (!info.containsKey("app_version") && !info.containsKey("version_name"))
                || !info.containsKey("version_code")
                || !info.containsKey("update_version_code")) {

            try {
                // GET_META_DATA is needed for applicationInfo.metaData to be filled.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // putIfAbsent keeps values the config already supplied; version_name is still
                // added when only app_version was present.
                info.putIfAbsent("version_name", packageInfo.versionName);
                // The int versionCode is boxed to an Integer value.
                info.putIfAbsent("version_code", packageInfo.versionCode);
                if (info.get("update_version_code") == null) {
                    // Manifest meta-data UPDATE_VERSION_CODE wins; without it update_version_code
                    // copies version_code, e.g. versionCode 42 gives 42.
                    Object updateVersion = packageInfo.applicationInfo.metaData != null ? packageInfo.applicationInfo.metaData.get("UPDATE_VERSION_CODE") : null;
                    info.put("update_version_code", updateVersion == null ? info.get("version_code") : updateVersion);
                }
            } catch (Throwable e) {
                // fall back to the BuildConfig fields, read by reflection
                String versionName;
                // Reached when the package lookup or any later step throws; entries put before the
                // failure stay in the map.
                Class buildConfigClass = BuildConfigReader.getBuildConfigClass(context);
                // The Field is looked up only while the cache is null, so a missing VERSION_NAME
                // is searched for again on each failing call.
                if (BuildConfigReader.versionNameField == null && buildConfigClass != null) {
                    try {
                        BuildConfigReader.versionNameField = buildConfigClass.getDeclaredField("VERSION_NAME");
                    } catch (NoSuchFieldException ignored) {
                    }
                }
                Field versionNameField = BuildConfigReader.versionNameField;
                if (versionNameField != null) {
                    try {
                        // The field is static, hence get(null); any read or cast failure yields an
                        // empty name.
                        versionName = (String) versionNameField.get(null);
                    } catch (Throwable ignored) {
                        versionName = "";
                    }
                } else {
                    versionName = "";
                }
                info.putIfAbsent("version_name", versionName);

                int versionCode;
                buildConfigClass = BuildConfigReader.getBuildConfigClass(context);
                if (BuildConfigReader.versionCodeField == null && buildConfigClass != null) {
                    try {
                        BuildConfigReader.versionCodeField = buildConfigClass.getDeclaredField("VERSION_CODE");
                    } catch (NoSuchFieldException ignored) {
                    }
                }
                Field versionCodeField = BuildConfigReader.versionCodeField;
                if (versionCodeField != null) {
                    try {
                        // A failed read or an absent field gives -1 as the code.
                        versionCode = (Integer) versionCodeField.get(null);
                    } catch (Throwable ignored) {
                        versionCode = -1;
                    }
                } else {
                    versionCode = -1;
                }
                info.putIfAbsent("version_code", versionCode);
                // Without a stored update code it copies version_code, which may be -1 here.
                if (info.get("update_version_code") == null) {
                    info.put("update_version_code", info.get("version_code"));
                }
            }
        }

        return info;

    }

}
