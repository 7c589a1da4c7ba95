package com.privador.stargame.core.util

/**
 * This is top-level and mutable, so one value is shared by every caller in the process.
 */
var lastClickTime = 0L
