package com.iab.omid.library.mmadbridge.devicevolume;

/**
 * The device-volume broadcaster; DeviceVolumeObserver.onChange does the sending.
 */
public class DeviceVolumeBroadcaster {
}
