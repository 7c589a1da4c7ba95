package com.bytedance.apm.core;

import java.util.Map;

/**
 * What the host app hands in: its version info (e.g. "aid", version_name) and its device id source.
 */
public class AppParams {

    /** The host's device id; null or "0" while it has none yet. */
    public interface DeviceParams {
        String getDeviceId();
    }

    public Map versionInfo;

    public DeviceParams deviceParams = () -> null;

    public Map getVersionInfo() {
        return versionInfo;
    }

    /**
     * Initialises the holders from the held context if init has not run yet.
     */
    public void ensureInitialized() {
        if (AppInfoHolder.versionInfo == null && AppInfoHolder.context != null) {
            AppInfoHolder.init(AppInfoHolder.context);
        }
    }
}
