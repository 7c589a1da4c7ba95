package com.iab.omid.library.mmadbridge.devicevolume;

/**
 * The device-volume calculator; its calculation is inlined in d.a().
 */
public class a {
}
