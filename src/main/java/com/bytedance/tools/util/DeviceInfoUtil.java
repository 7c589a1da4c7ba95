package com.bytedance.tools.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.bytedance.tools.model.DeviceInfoItem;

import java.util.ArrayList;

public class DeviceInfoUtil {
    /**
     * Ten items in this order: sdk_version, app_name, app_id, device_id, os_version, manufacturer,
     * imei, oaid, environment, androidId. The SDK's own values (version, app id, device id,
     * environment) are left empty, as the ad SDK stand-in does not report them; apps cannot read
     * the IMEI, and the OAID needs a vendor SDK.
     */
    public static ArrayList<DeviceInfoItem> getDeviceInfoItems(Context context) {
        ArrayList<DeviceInfoItem> items = new ArrayList<>();
        items.add(new DeviceInfoItem(""));
        items.add(new DeviceInfoItem(String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()))));
        items.add(new DeviceInfoItem(""));
        items.add(new DeviceInfoItem(""));
        items.add(new DeviceInfoItem(Build.VERSION.RELEASE));
        items.add(new DeviceInfoItem(Build.MANUFACTURER));
        items.add(new DeviceInfoItem(""));
        items.add(new DeviceInfoItem(""));
        items.add(new DeviceInfoItem(""));
        items.add(new DeviceInfoItem(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
        return items;
    }
}
