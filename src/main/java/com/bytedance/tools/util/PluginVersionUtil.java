package com.bytedance.tools.util;

public class PluginVersionUtil {
    /** The version of an ad SDK plug-in; empty, as the ad SDK stand-in loads none. */
    public static String getPluginVersion(String packageName) {
        return "";
    }

    /** The version of the live SDK; empty, as the ad SDK stand-in loads none. */
    public static String getLiveSdkVersion() {
        return "";
    }
}
