/*
 * Prize data; only fragment_curr is var, so holders can update it in place.
 */
package com.privador.stargame.feature.common.data.bean

data class SplinterPrize(
    val id: Int = 0,
    val image: String = "",
    val name: String = "",
    val fragment_cost: Int = 0,
    val description: String = "",
    var fragment_curr: Int = 0
)
