/*
 * Resolves the device id, preferring the configured value and falling back to the stored
 * preference.
 */
package com.bytedance.apm.core.info;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.apm.core.AppInfoHolder;

public final class DeviceIdProvider {

    public SharedPreferences preferences;

    public final String getDeviceId() {
        String deviceId = AppInfoHolder.config.deviceParams.getDeviceId();
        // An empty or "0" configured id counts as unset, so "device_id" is read instead,
        // defaulting to "0"; preferences must be assigned first.
        return !TextUtils.isEmpty(deviceId) && !"0".equals(deviceId) ? deviceId : this.preferences.getString("device_id", "0");
    }
}
