/*
 * Pairs a nullable exchange list with the user's fragment count, which defaults to zero.
 */
package com.privador.stargame.feature.common.data.bean

data class SplinterExchangeConfig(
    val exchange_list: SplinterPrize? = null,
    val user_fragment: Int = 0,
)
