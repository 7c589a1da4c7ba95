package com.privador.stargame.feature.withdraw

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Matches the grid span lambda type, but every call throws, whatever the index.
 */
class WithdrawCoinGridSpan : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The coin grid has no span function, so this must never be reached
        throw NullPointerException()
    }
}
