package com.iab.omid.library.mmadbridge.devicevolume;

/**
 * The device-volume broadcaster; d.onChange does the sending.
 */
public class b {
}
