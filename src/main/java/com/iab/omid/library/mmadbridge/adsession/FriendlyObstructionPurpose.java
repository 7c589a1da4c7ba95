package com.iab.omid.library.mmadbridge.adsession;

/**
 * Why a view over the ad is not counted as hiding it.
 */
public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
