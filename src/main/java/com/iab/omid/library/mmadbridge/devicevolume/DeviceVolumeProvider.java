package com.iab.omid.library.mmadbridge.devicevolume;

/**
 * The device-volume provider; DeviceVolumeObserver reads the volume from AudioManager itself.
 */
public class DeviceVolumeProvider {
}
