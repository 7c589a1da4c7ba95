/*
 * Holds two integer counters, today_count and remaining_count, and each one defaults to zero.
 */
package com.privador.stargame.feature.common.data.bean

data class RedPacketRainStatus(
    val today_count: Int = 0,
    val remaining_count: Int = 0
)
