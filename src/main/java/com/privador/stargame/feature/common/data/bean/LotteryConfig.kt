/*
 * Wheel prizes, spin count, today's check-in flag and current streak day; missing wheel data stays
 * null.
 */
package com.privador.stargame.feature.common.data.bean

data class LotteryConfig(
    val wheel_data: ArrayList<LotteryPrize>? = null,
    val spin_count: Int = 0,
    val today_checkin: Boolean = false,
    val current_cycle_day: Int = 0 // 当前连签第几天
)
