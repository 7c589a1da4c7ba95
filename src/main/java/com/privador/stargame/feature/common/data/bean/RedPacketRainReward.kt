/*
 * Holds the reward amount as a Double and the coin count as an Int, both defaulting to zero.
 */
package com.privador.stargame.feature.common.data.bean

data class RedPacketRainReward(
    val actual_amount: Double = 0.0,
    val actual_coin: Int = 0
)
