/*
 * Picks a composable for each coin list entry by the entry's runtime type.
 */
package com.privador.stargame.feature.me

import androidx.compose.runtime.Composable
import com.privador.stargame.core.commonui.page.MultiTypeItem
import com.privador.stargame.feature.common.data.bean.CoinItem
import com.privador.stargame.feature.common.data.bean.CoinItemParent

/**
 * A CoinItemParent gives a header built from its day, and a CoinItem gives a child row. Any other
 * MultiTypeItem draws nothing.
 */
val coinListLambda: @Composable (item: MultiTypeItem) -> Unit = { itemModel ->
    if (itemModel is CoinItemParent) {
        CoinListItemDayUI(itemModel.day)
    } else if (itemModel is CoinItem) {
        CoinListItemChildUI(itemModel)
    }
}
