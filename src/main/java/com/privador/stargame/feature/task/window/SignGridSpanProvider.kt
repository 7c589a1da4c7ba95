/*
 * Gives the item at index 7 a span of 3 grid columns and gives every other index a span of 1.
 */
package com.privador.stargame.feature.task.window

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.privador.stargame.feature.common.data.bean.SignConfig

class SignGridSpanProvider : (LazyGridItemSpanScope, Int, SignConfig) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int, config: SignConfig): GridItemSpan {
        return GridItemSpan(if (index == 7) 3 else 1)
    }
}
