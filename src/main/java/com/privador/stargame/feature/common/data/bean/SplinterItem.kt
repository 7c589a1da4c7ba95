/*
 * Describes one splinter entry; every field has a default, so it can be built with no arguments.
 */
package com.privador.stargame.feature.common.data.bean

data class SplinterItem(
    val id: Int = 0,
    val reason: String = "",
    val created_at: String = "",
    val remark: String = "",
    val amount: Int = 0,
    val type: Int = 0,
)
