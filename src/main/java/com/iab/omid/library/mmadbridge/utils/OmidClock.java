package com.iab.omid.library.mmadbridge.utils;

/**
 * The clock for session times; its reading (new Date()) is inlined at the callers.
 */
public class OmidClock {
}
