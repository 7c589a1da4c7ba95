package com.iab.omid.library.mmadbridge.devicevolume;

/**
 * Marks the tracker that receives device-volume changes.
 */
public interface DeviceVolumeListener {
}
