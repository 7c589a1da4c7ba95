package com.iab.omid.library.mmadbridge.devicevolume;

/**
 * The device-volume provider; d reads the volume from AudioManager itself.
 */
public class e {
}
