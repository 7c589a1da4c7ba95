/*
 * Describes a check-in reward, where num is text while actual_amount and actual_coin are numbers.
 */
package com.privador.stargame.feature.common.data.bean

data class SignReward(
    val type: Int = 0,
    val type_text: String = "",
    val num: String = "",
    val desc: String = "",
    val icon: String = "",
    val actual_amount: Double = 0.00,
    val actual_coin: Int = 0
)
