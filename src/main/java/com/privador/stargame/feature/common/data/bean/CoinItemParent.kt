/*
 * A day header shown as item type 0, distinct from CoinItem's type 1.
 */
package com.privador.stargame.feature.common.data.bean

import com.privador.stargame.core.commonui.page.MultiTypeItem

data class CoinItemParent(
    var day: String
) : MultiTypeItem {
    override val itemType: Int
        get() = 0
}
