/*
 * Reward amounts as integer coins and decimal money, both defaulting to zero.
 */
package com.privador.stargame.feature.common.data.bean

data class TaskRewardedDetail(val coin: Int = 0, val money: Double = 0.0)
