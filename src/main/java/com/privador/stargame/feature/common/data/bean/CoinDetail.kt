package com.privador.stargame.feature.common.data.bean

/** 金币详情（含列表分页）。 */
data class CoinDetail(
    val list: CommonPage<CoinItem>? = null,
    val today_income: Double = 0.0,
    val coin: Long = 0L,
    val coin_total: Long = 0L,
    val money: Double = 0.0,
    val money_total: Double = 0.0,
)
