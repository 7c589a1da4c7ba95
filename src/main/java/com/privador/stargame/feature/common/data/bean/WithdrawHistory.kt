/*
 * Wraps an optional CommonPage of WithdrawHistoryItem entries, which is null by default.
 */
package com.privador.stargame.feature.common.data.bean

data class WithdrawHistory(
    val list: CommonPage<WithdrawHistoryItem>? = null
)
