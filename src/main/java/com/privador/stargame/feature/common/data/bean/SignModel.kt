/*
 * Holds check-in state: a nullable config list, the day count, a status flag and a title, all with
 * defaults.
 */
package com.privador.stargame.feature.common.data.bean

data class SignModel(
    val checkin_config: ArrayList<SignConfig>? = null,
    val checkin_day: Int = 0,
    val checkin_status: Boolean = false,
    val checkin_title: String = ""
)
