/*
 * Declares a mutable top-level Long, starting at zero, exposed as a JVM field.
 */
package com.privador.stargame.core.util

@JvmField
var lastClickTime = 0L
