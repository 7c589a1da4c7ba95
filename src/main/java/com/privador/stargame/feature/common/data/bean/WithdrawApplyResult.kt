/*
 * Wraps a withdrawal id, optional WithdrawApplyModel order details and an mch_no string.
 */
package com.privador.stargame.feature.common.data.bean

data class WithdrawApplyResult(
    val withdraw_id: Long = 0,
    val withdraw_result: WithdrawApplyModel? = null,
    val mch_no: String = ""
)
