package com.bytedance.tools.util;

import android.content.Context;

import com.bytedance.tools.model.DeviceInfoItem;

import java.util.HashMap;

public class SdkStatusUtil {
    /**
     * The ad SDK's status values by id (1 sdk_init, 2 confuse, 3 provider, ...). The ad SDK stand-in
     * reports none, so the map is empty.
     */
    public static HashMap<Integer, DeviceInfoItem> getSdkStatusMap(Context context) {
        return new HashMap<>();
    }
}
