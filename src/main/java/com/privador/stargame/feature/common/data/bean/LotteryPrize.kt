/*
 * Holds one prize record, and every field has a default so it can be built with no arguments.
 */
package com.privador.stargame.feature.common.data.bean

data class LotteryPrize(
    val id: Int = 0,
    val name: String = "",
    val image: String = "",
    val type: Int = 0,
    val amount: Double = 0.0
)
