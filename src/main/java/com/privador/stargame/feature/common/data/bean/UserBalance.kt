/*
 * Coin, money and fragment amounts, each beside a matching total; all default to zero.
 */
package com.privador.stargame.feature.common.data.bean

data class UserBalance(
    val coin: Long = 0L,
    val coin_total: Long = 0L,
    val money: Double = 0.0,
    val money_total: Double = 0.0,
    val fragment: Int = 0,
    val fragment_total: Int = 0
)
