/*
 * Describes one check-in record: its day, date, an integer reward flag and an optional reward that
 * defaults to null.
 */
package com.privador.stargame.feature.common.data.bean

data class SignResult (
    val id: Int = 0,
    val day: Int = 0,
    val checkin_date: String = "",
    val is_reward: Int = 0,
    val reward: SignReward? = null
)
