/*
 * A coin record shown as item type 1, whose day and time are split from created_at at spaces and
 * cached in the mutable fields.
 */
package com.privador.stargame.feature.common.data.bean

import com.privador.stargame.core.commonui.page.MultiTypeItem

data class CoinItem(
    val id: Int = 0,
    val created_at: String = "",
    val reason: String = "",
    val amount: Double = 0.0,
    val type: Int = 0,
    var day: String = "",
    var time: String = ""
) : MultiTypeItem {
    override val itemType: Int
        get() = 1

    fun getFormatDay(): String {
        // A missing first token or empty created_at leaves day empty, so the split repeats on
        // later calls.
        if (day.isEmpty()) day = created_at.split(" ").getOrNull(0) ?: ""
        return day
    }

    fun getFormatTime(): String {
        if (time.isEmpty()) time = created_at.split(" ").getOrNull(1) ?: ""
        return time
    }
}
