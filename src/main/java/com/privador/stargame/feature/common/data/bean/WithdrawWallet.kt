/*
 * Holds a wallet's coin count and money amount, both changeable in place.
 */
package com.privador.stargame.feature.common.data.bean

data class WithdrawWallet(
    var coin: Long = 0L, // 游戏币
    var money: Double = 0.0 // 钱包
)
