/*
 * Supplies composable lambdas for the splinter screen: one builds the screen around a remembered
 * SplinterVM, and the other draws each item.
 */
package com.privador.stargame.feature.me

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.privador.stargame.core.commonui.CommonViewDivide
import com.privador.stargame.feature.common.data.bean.SplinterItem
import com.privador.stargame.feature.me.vm.SplinterVM

/**
 * Every item is followed by a divider inset 16dp on both sides, so the last row gets one too.
 */
val splinterItemLambda: @Composable (data: SplinterItem) -> Unit = {
    SplinterItemContent(it)
    CommonViewDivide(
        startPadding = 16.dp,
        endPadding = 16.dp,
    )
}

/**
 * The SplinterVM is remembered, so a recomposition keeps its loaded state.
 */
val splinterScreenLambda: @Composable  () -> Unit = {
    MySplinterScreen(vm = remember { SplinterVM() })
}
