/*
 * One page of results, defaulting to page 1 with 20 per page and no list.
 */
package com.privador.stargame.feature.common.data.bean

data class CommonPage<T>(
    val current_page: Int = 1,
    val per_page: Int = 20,
    val data: ArrayList<T>? = null,
    val total: Int = 0
)
