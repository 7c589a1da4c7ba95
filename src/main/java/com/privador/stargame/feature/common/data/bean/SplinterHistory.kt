/*
 * Wraps a paged list of SplinterItem entries together with today's income and coin totals.
 */
package com.privador.stargame.feature.common.data.bean

data class SplinterHistory(
    val list: CommonPage<SplinterItem>? = null,
    val today_income: Int = 0,
    val coin: Int = 0,
    val coin_total: Int = 0,
)
