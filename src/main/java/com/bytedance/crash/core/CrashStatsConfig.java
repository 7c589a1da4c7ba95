package com.bytedance.crash.core;

/**
 * Kind of crash report; appKey is the name that goes into the report and its unique key.
 */
public enum CrashStatsConfig {
    JAVA("java"),
    CUSTOM_JAVA("custom_java");

    public final String appKey;

    CrashStatsConfig(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String toString() {
        return appKey;
    }
}
