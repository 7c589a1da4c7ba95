/*
 * Holds coin and fiat balances with their shortfalls; each flag is true only when its target is
 * positive, so a zero or negative target reads as sufficient.
 */
package com.privador.stargame.feature.common.data.bean

/**
 * 余额不足提示数据
 */
data class InsufficientBalanceTip(
    val coin: Long = 0,
    /** 需要充值的虫币 */
    val targetCoin: Long = 0,
    val money: Double = 0.0,
    /** 需要充值的法币 */
    val targetMoney: Double = 0.0
) {
    val isCoinInsufficient: Boolean get() = targetCoin > 0
    val isMoneyInsufficient: Boolean get() = targetMoney > 0.0
}
