/*
 * Carries one withdrawal order's status, identifiers, transfer date and package info; only money
 * is mutable, and it defaults to 0.0.
 */
package com.privador.stargame.feature.common.data.bean

data class WithdrawApplyModel(
    val order_status: String = "",
    val wx_batch_id: String = "",
    val transfer_date: String = "",
    val order_id: String = "",
    val request_id: String = "",
    val package_info: String = "",
    var money: Double = 0.0,
)
