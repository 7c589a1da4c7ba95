/*
 * Draws the withdrawal history screen: a title bar above a pull-to-refresh list that can load more
 * rows, where each row shows an amount, a creation time and a status label. WithdrawHistoryScreen
 * builds the layout and asks the view model once for the history list. WithdrawHistoryListUI
 * collects vm.historyFlow and passes its current value to SmartRefreshListContent, along with
 * refresh and load-more actions built from the same vm. Each row is drawn by
 * WithdrawHistoryItemUI, which gives status 4 a tappable confirm label whose action is built from
 * the vm and the row's item.
 */
@file:JvmName("WithdrawHistoryActivityKt")

package com.privador.stargame.feature.withdraw

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privador.stargame.core.commonui.CommonTitleBar
import com.privador.stargame.core.commonui.CommonViewDivide
import com.privador.stargame.core.commonui.clickableWithoutRipple
import com.privador.stargame.core.commonui.page.SmartRefreshListContent
import com.privador.stargame.feature.common.data.bean.WithdrawHistoryItem
import com.privador.stargame.feature.game.GameActionFunction
import com.privador.stargame.feature.withdraw.vm.WithdrawVM
import com.privador.stargame.ui.theme.DarkSlate
import com.privador.stargame.ui.theme.ErrorRed
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.SlateGrey
import com.privador.stargame.ui.theme.WhiteContent
import com.jalnebex.APP.R

/**
 * Places up to three texts in one box: the amount at top-left, the time at bottom-left and an
 * optional status label at center-right.
 */
@Composable
fun WithdrawHistoryItemUI(
    vm: WithdrawVM, item: WithdrawHistoryItem
) {
    // The fixed 76dp height minus 20dp top and 14dp bottom padding leaves 42dp between the amount
    // and time lines.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(76.dp)
            .padding(start = 18.dp, top = 20.dp, end = 18.dp, bottom = 14.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The amount comes from the withdraw_by_coin_yuan string resource, with item.amount_yuan
        // filled in as its format argument.
        Text(
            modifier = Modifier.align(Alignment.TopStart),
            text = stringResource(R.string.withdraw_by_coin_yuan, item.amount_yuan),
            color = DarkSlate,
            fontSize = 15.sp,
            lineHeight = 15.sp
        )
        Text(
            modifier = Modifier.align(Alignment.BottomStart),
            text = item.created_time,
            color = SlateGrey,
            fontSize = 13.sp,
            lineHeight = 13.sp
        )
        // Only statuses 1 to 4 draw a label. The when has no else branch, so any other value
        // leaves the right side empty.
        when (item.status) {
            1 -> {
                Text(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    text = stringResource(R.string.withdraw_audit),
                    color = ErrorRed,
                    fontSize = 14.sp
                )
            }

            2 -> {
                Text(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    text = stringResource(R.string.withdraw_success),
                    color = Color(0xFF00C800),
                    fontSize = 14.sp
                )
            }

            3 -> {
                Text(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    text = stringResource(R.string.withdraw_failure),
                    color = DimGrey,
                    fontSize = 14.sp
                )
            }

            // Status 4 is the only clickable state. It is drawn as a green pill, with padding
            // applied inside the background so that the color covers the padded area.
            4 -> {
                Text(
                    modifier = Modifier.align(Alignment.CenterEnd)
                        .background(
                            color = Color(0xFF00C800),
                            shape = RoundedCornerShape(100)
                        )
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                        .clickableWithoutRipple(
                            remember(vm, item) {
                                // Keyed on vm and item, so the same action object is reused across
                                // recompositions until either one changes.
                                GameActionFunction(4, vm, item)
                            }
                        ),
                    text = stringResource(R.string.withdraw_confirm),
                    color = WhiteContent,
                    fontSize = 14.sp
                )
            }

        }
    }
}

@Composable
fun WithdrawHistoryListUI(
    vm: WithdrawVM
) {
    // collectAsState recomposes this list each time historyFlow emits a new value.
    val state = vm.historyFlow.collectAsState()
    // Remembered per vm so the list gets the same refresh and load-more handlers across recompositions.
    val onRefresh = remember(vm) {
        WithdrawVmAction(vm, 3)
    }
    val onLoadMore = remember(vm) {
        WithdrawVmAction(vm, 4)
    }
    // Each element is cast with as to WithdrawHistoryItem, so an element of any other type throws
    // ClassCastException. Each row is followed by a divider inset 18dp on both sides, which
    // matches the row's horizontal padding.
    SmartRefreshListContent(
        state = state.value,
        onRefresh = onRefresh,
        onLoadMore = onLoadMore,
        itemContent = { itemModel ->
            WithdrawHistoryItemUI(vm, itemModel as WithdrawHistoryItem)
            CommonViewDivide(startPadding = 18.dp, endPadding = 18.dp)
        }
    )
}

/**
 * Callers can pass their own view model; if none is given, a new WithdrawVM is constructed.
 */
@Composable
fun WithdrawHistoryScreen(
    vm: WithdrawVM = WithdrawVM()
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTitleBar(
            title = stringResource(R.string.withdraw_history)
        )
        WithdrawHistoryListUI(vm)
    }
    // Keyed on Unit, this runs when the screen enters composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit) {
        vm.getHistoryList(true)
    }
}
