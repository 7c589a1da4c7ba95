/*
 * Holds one past withdrawal record; every field defaults to zero or an empty string, so missing
 * values still build an object.
 */
package com.privador.stargame.feature.common.data.bean

data class WithdrawHistoryItem(
    val id: Int = 0,

    val user_id: Int = 0,

    val config_id: Int = 0,

    val type: Int = 0,

    val amount: Int = 0,

    val amount_yuan: String = "",

    val cost: Int = 0,

    val status: Int = 0,

    val created_time: String = "",

    val type_name: String = "",

    val status_name: String = ""
)
