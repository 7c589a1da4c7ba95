/*
 * Describes one withdrawal option, with every field defaulting to zero, empty or false.
 */
package com.privador.stargame.feature.common.data.bean

/**
 * isCheck is the only var, so selection can change in place, and it also counts in equals.
 */
data class WithdrawItem(
    val id: Int = 0,
    val name: String = "",
    val amount: Double = 0.0,
    val cost: Long = 0L,
    val min_balance: Int = 0,         // 最低提现游戏币
    val today_limit: Int = 0,         // 当日可提现次数
    val mark: String = "",            // 描述
    val progress: Double = 0.0,       // 进度
    val can_withdraw: Boolean = false, // 可兑换
    var isCheck: Boolean = false // 是否选中
)
