/*
 * Pairs a Double actual_amount with an Int actual_coin, both defaulting to zero.
 */
package com.privador.stargame.feature.common.data.bean

data class TaskCompleteRewardModel(
    val actual_amount: Double = 0.0,
    val actual_coin: Int = 0
)
