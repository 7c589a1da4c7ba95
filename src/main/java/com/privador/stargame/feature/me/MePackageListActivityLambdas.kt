/*
 * Picks a composable for each package list entry by the entry's runtime type.
 */
package com.privador.stargame.feature.me

import androidx.compose.runtime.Composable
import com.privador.stargame.core.commonui.page.MultiTypeItem
import com.privador.stargame.feature.common.data.bean.CoinItem
import com.privador.stargame.feature.common.data.bean.CoinItemParent

/**
 * A CoinItemParent gives a day header, and a CoinItem gives a child row. Any other MultiTypeItem
 * draws nothing.
 */
val packageListLambda: @Composable (item: MultiTypeItem) -> Unit = { itemModel ->
    if (itemModel is CoinItemParent) {
        packageListItemDay(itemModel.day)
    } else if (itemModel is CoinItem) {
        packageListItemChild(itemModel)
    }
}
