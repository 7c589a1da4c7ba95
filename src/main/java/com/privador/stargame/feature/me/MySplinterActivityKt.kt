/*
 * Builds the splinter screen: a title, a prize card showing progress toward the selected prize, an
 * 8 dp divider, and a refreshable list of splinter records. SplinterVM feeds the screen through
 * two flows, prizeFlow for the card and listFlow for the list, and both are collected as Compose
 * state so each emission recomposes the part that reads it. User actions go back to the view model
 * only through SplinterVMAction instances of kinds 0 to 3, each remembered per vm. On first
 * composition, one LaunchedEffect loads the prize configuration and then the list, in that order.
 */
@file:JvmName("MySplinterActivityKt")

package com.privador.stargame.feature.me

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privador.stargame.core.commonui.CommonTitleBar
import com.privador.stargame.core.commonui.CommonViewDivide
import com.privador.stargame.core.commonui.GradientProgressBar
import com.privador.stargame.core.commonui.RichClickableText
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.core.commonui.clickableWithoutRipple
import com.privador.stargame.core.commonui.loadImage
import com.privador.stargame.core.commonui.page.SmartRefreshListContent
import com.privador.stargame.core.commonui.roundRippleClickable
import com.privador.stargame.feature.common.data.bean.SplinterItem
import com.privador.stargame.feature.common.data.bean.SplinterPrize
import com.privador.stargame.feature.me.vm.SplinterVM
import com.privador.stargame.ui.theme.DarkSlate
import com.privador.stargame.ui.theme.LightPeach
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.DeepOrange
import com.privador.stargame.ui.theme.SlateGrey
import com.privador.stargame.ui.theme.LightOrange
import com.privador.stargame.ui.theme.CoralPink
import com.privador.stargame.ui.theme.WarmRed
import com.privador.stargame.ui.theme.WhiteContent
import com.jalnebex.APP.R

/**
 * Stacks title, prize card, divider and list top to bottom. Only the prize and list contents
 * change with view-model state.
 */
@Composable
fun MySplinterScreen(vm: SplinterVM) {
    Column(
        modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTitleBar(title = stringResource(id = R.string.me_splinter))
        // Reading `.value` during composition subscribes this scope to prizeFlow, so a new prize
        // re-runs PrizeContent with fresh values.
        val prize = vm.prizeFlow.collectAsState().value
        // SplinterVMAction keeps PrizeContent free of the view model, so it only sees the prize
        // and two callbacks: replace (the next prize) and exchange.
        PrizeContent(
            prize = prize,
            remember(vm) { SplinterVMAction(vm, 0) },
            remember(vm) { SplinterVMAction(vm, 1) }
        )
        // An 8 dp divider visually separates the prize card from the record list.
        CommonViewDivide(thickness = 8.dp)
        // The list section gets the whole vm rather than plain values, because it collects
        // listFlow itself.
        SplinterListContent(vm)
    }
    // With key Unit the effect starts once when the screen enters composition and is not restarted
    // by recompositions. Both loads run sequentially in the same coroutine.
    LaunchedEffect(Unit) {
        vm.loadPrizeConfig()
        vm.loadSplinterList(true)
    }
}

/**
 * Stateless card that draws only from `prize` and reports taps through the two callbacks. On the
 * left is a 70 dp gradient circle. On the right is a 70 dp high box holding the name, the exchange
 * button, the percentage and count texts, and the progress bar.
 */
@Composable
fun PrizeContent(prize: SplinterPrize, replace: () -> Unit, exchange: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 23.dp, end = 31.dp, bottom = 13.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // `TopStart` is only the default; the image and the replace label each set their own
        // alignment inside this circle.
        Box(
            modifier = Modifier
                .size(70.dp, 70.dp)
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color(0xFFFE8F42),
                            Color(0xFFFB85AF)
                        )
                    ),
                    RoundedCornerShape(100.dp)
                ), contentAlignment = Alignment.TopStart
        ) {
            // An empty image string skips loading entirely, so the circle shows only its gradient
            // and the replace label.
            if (prize.image.isNotEmpty()) {
                loadImage(
                    modifier = Modifier
                        .size(60.dp, 60.dp)
                        .align(Alignment.TopCenter), url = prize.image
                )
            }
            // The replace label is aligned to BottomCenter and overlaps the lower part of the 60
            // dp image. Padding comes after the click modifier, so the padded pill area is inside
            // the tappable region.
            Text(
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(listOf(LightPeach, LightOrange)),
                        RoundedCornerShape(100.dp)
                    )
                    .border(1.dp, Color.White, RoundedCornerShape(100.dp))
                    .clickableWithoutRipple(replace)
                    .padding(horizontal = 10.dp, vertical = 2.dp)
                    .align(Alignment.BottomCenter),
                text = stringResource(R.string.replace_prize),
                fontSize = 14.sp,
                color = WhiteContent,
                fontWeight = FontWeight.SemiBold
            )
        }
        // `fillMaxWidth` takes the width left after the 70 dp circle. The 70 dp height matches the
        // circle, so the bar at BottomCenter lines up with the circle's bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .padding(start = 9.dp)
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(vertical = 4.dp),
                text = prize.name,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = DarkSlate
            )
            // Aligned TopEnd on the same row as the name. `roundRippleClickable` gives this button
            // visible ripple feedback, unlike the replace label.
            Text(
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(listOf(CoralPink, WarmRed)),
                        RoundedCornerShape(100.dp)
                    )
                    .border(1.dp, Color.White, RoundedCornerShape(100.dp))
                    .roundRippleClickable(onClick = exchange)
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .align(Alignment.TopEnd),
                text = stringResource(R.string.exchange_prize),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = WhiteContent,
                lineHeight = 14.sp
            )
            // Float division of collected fragments by the cost. For example, 3 collected of 12
            // gives 0.25. The value is not clamped, so 15 of 12 gives 1.25.
            val progress = prize.fragment_curr.toFloat() / prize.fragment_cost.toFloat()
            // `toInt` truncates rather than rounds: 2 of 3 gives 0.666…, then 66.66…, then 66. The
            // same integer is used to build both the full text and the highlighted `"66%"`
            // substring, so the two stay matched.
            val progress100 = (progress * 100).toInt()
            // The percentage part of the text is drawn in the highlight color
            RichClickableText(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .align(Alignment.CenterStart),
                fullText = stringResource(R.string.splinter_progress, "$progress100"),
                items = listOf(Pair("$progress100%", null)),
                color = DimGrey,
                linkColor = DeepOrange,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )

            // Shows the raw counts, such as "3/12", so the exact numbers remain visible even
            // though the percentage is truncated.
            Text(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .align(Alignment.CenterEnd),
                text = "${prize.fragment_curr}/${prize.fragment_cost}",
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                color = DimGrey,
            )
            // Receives the same unclamped `progress` float as the texts. Clipping the 10 dp high
            // bar to 5 dp corners rounds both ends into a pill.
            GradientProgressBar(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .align(Alignment.BottomCenter),
                Color(0x1A87153B),
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(0xFFFF9444),
                        Color(0xFFFF5C38)
                    )
                )
            )
        }
    }
}

/**
 * Draws one record. The reason sits above the creation time on the left, and the amount, formatted
 * through the splinter_count string, is vertically centred on the right.
 */
@Composable
fun SplinterItemContent(item: SplinterItem) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 13.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.reason,
                color = DarkSlate,
                fontWeight = FontWeight.Medium,
                fontSize = 15.sp
            )
            // A 4 dp gap separates the reason line from the smaller timestamp below it.
            SpaceHeight(height = 4.dp)
            Text(
                text = item.created_at,
                color = SlateGrey,
                fontSize = 12.sp
            )
        }
        // Aligned CenterEnd within the row's Box, so the amount overlays the right edge
        // independently of the left column's width.
        Text(
            modifier = Modifier.align(Alignment.CenterEnd),
            text = stringResource(id = R.string.splinter_count, "${item.amount}"),
            color = DarkSlate,
            fontWeight = FontWeight.Normal,
            fontSize = 15.sp
        )
    }
}

/**
 * A header with fixed padding followed by the refreshable list. The list fills whatever height the
 * parent Column leaves below the prize card.
 */
@Composable
fun SplinterListContent(vm: SplinterVM) {
    Column(
        modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(
                start = 20.dp, top = 13.dp, end = 20.dp, bottom = 8.dp
            ),
            text = stringResource(id = R.string.splinter_list),
            fontWeight = FontWeight.Medium,
            fontSize = 15.sp,
            color = DarkSlate
        )

        // Collecting listFlow here means only this section recomposes when records change, not the
        // prize card.
        val listData = vm.listFlow.collectAsState().value
        // Refresh and load-more stay in the view model (SplinterVMAction kinds 2 and 3). Each
        // entry in listData is drawn by splinterItemLambda.
        SmartRefreshListContent(
            listData,
            remember(vm) { SplinterVMAction(vm, 2) },
            remember(vm) { SplinterVMAction(vm, 3) },
            Modifier.fillMaxSize(),
        ) {
            // The cast throws ClassCastException if listData ever holds anything other than
            // SplinterItem, so listFlow must emit only SplinterItem entries.
            splinterItemLambda(it as SplinterItem)
        }
    }
}
