/*
 * Holds a name, a description and an integer daily limit, defaulting to empty strings and zero.
 */
package com.privador.stargame.feature.common.data.bean

data class RedPacketRainConfig(
    val name: String = "",
    val description: String = "",
    val daily_limit: Int = 0
)
