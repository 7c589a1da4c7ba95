/*
 * Groups the coin and redpack WithdrawItem lists, a wallet and a verification flag; every property
 * is mutable, and the lists and wallet default to null.
 */
package com.privador.stargame.feature.common.data.bean

import java.util.ArrayList

data class WithdrawConfig(
    var coin_configs: ArrayList<WithdrawItem>? = null,
    var redpack_configs: ArrayList<WithdrawItem>? = null,
    var wallet: WithdrawWallet? = null,
    var is_verified: Boolean = false
)
