/*
 * Saves the device ID into shared preferences once a usable one is available.
 */
package com.bytedance.do_.bh.device;

import android.text.TextUtils;

import com.bytedance.crash.core.AppInfoHolder;

/**
 * 获取设备 ID 并保存，未获取到时每 15 秒重试一次
 */
public class DeviceIdTask extends HandlerTask {

    @Override
    public final void run() {
        String deviceId = AppInfoHolder.deviceInfo.deviceIdProvider.getDeviceId();
        // Empty and "0" count as not yet available; apply writes asynchronously.
        if (!TextUtils.isEmpty(deviceId) && !"0".equals(deviceId)) {
            AppInfoHolder.getPrefsHolder().prefs.edit()
                    .putString("device_id", deviceId)
                    .apply();
        } else {
            // Reposts itself on its own handler, which must be set before run, as TaskQueue.create
            // does.
            handler.postDelayed(this, 15 * 1000);
        }

    }

}
