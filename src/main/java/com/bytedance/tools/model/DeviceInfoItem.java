package com.bytedance.tools.model;

/**
 * One reported value of the device or SDK.
 */
public class DeviceInfoItem {
    public String value;

    public DeviceInfoItem(String value) {
        this.value = value;
    }
}
