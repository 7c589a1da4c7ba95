/*
 * Wraps a list and a per-item callback as a function over a LazyGridScope, so that invoking it
 * adds one indexed grid item for each list element.
 */
package com.privador.stargame.feature.withdraw

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed

class WithdrawGridItems<T>(
    val items: ArrayList<T>,
    val itemContent: (Int, T) -> Unit,
    val mode: Int,
) : (LazyGridScope) -> Unit {
    /**
     * Both branches call itemsIndexed on the whole list, and itemContent receives each element's
     * position and value; the third element, for example, gets index 2.
     */
    override fun invoke(scope: LazyGridScope) {
        // mode 0 fills the package grid, any other value the coin grid
        when (mode) {
            0 -> scope.itemsIndexed(items) { index, item ->
                itemContent(index, item)
            }

            else -> scope.itemsIndexed(items) { index, item ->
                itemContent(index, item)
            }
        }
    }
}
