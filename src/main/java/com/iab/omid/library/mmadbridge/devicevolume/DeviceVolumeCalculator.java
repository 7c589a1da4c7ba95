package com.iab.omid.library.mmadbridge.devicevolume;

/**
 * The device-volume calculator; its calculation is inlined in DeviceVolumeObserver.getDeviceVolume().
 */
public class DeviceVolumeCalculator {
}
