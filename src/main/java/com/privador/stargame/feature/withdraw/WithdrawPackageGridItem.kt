/*
 * Draws the grid cell at a given index as a package withdraw item.
 */
package com.privador.stargame.feature.withdraw

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.privador.stargame.feature.common.data.bean.WithdrawItem

class WithdrawPackageGridItem(
    private val items: List<WithdrawItem>,
    private val onItemClick: (Int, WithdrawItem) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        // The captured index tells the click handler which cell was tapped.
        WithdrawByPackageItem(item) { clickModel -> onItemClick(index, clickModel) }
    }
}
