/*
 * Wraps an optional LotteryPrize, which stays null when no prize is supplied.
 */
package com.privador.stargame.feature.common.data.bean

data class LotteryResult(
    val prize: LotteryPrize? = null
)
