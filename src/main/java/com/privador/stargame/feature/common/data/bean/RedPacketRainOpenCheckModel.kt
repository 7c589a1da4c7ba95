/*
 * Combines an optional config and an optional user status, and either one stays null when absent.
 */
package com.privador.stargame.feature.common.data.bean

data class RedPacketRainOpenCheckModel(
    val config: RedPacketRainConfig? = null,
    val user_status: RedPacketRainStatus? = null
)
