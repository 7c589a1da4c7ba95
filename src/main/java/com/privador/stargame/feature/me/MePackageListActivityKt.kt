/*
 * Builds a Compose wallet screen: a balance card on top and, below it, a refreshable list of money
 * entries grouped by day, both fed by CoinListVM. MePackageListScreen stacks the title bar, the
 * card and a section header, then the list. The card reads vm.coinDetail and the list reads
 * vm.coinList through collectAsState, so each new emission recomposes only the part that reads it.
 * The day-header and entry row composables are drawn as a timeline. The header's dot centre and
 * the entry's dashed line both sit 30dp from the left edge, so the dashes line up under the dot.
 */
@file:JvmName("MePackageListActivityKt")

package com.privador.stargame.feature.me

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privador.stargame.core.commonui.CommonTitleBar
import com.privador.stargame.core.commonui.ComposeCommonBtn
import com.privador.stargame.core.commonui.DashedVerticalDivider
import com.privador.stargame.core.commonui.NavigationAction
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.core.commonui.SpaceWidth
import com.privador.stargame.core.commonui.page.MultiTypeItem
import com.privador.stargame.core.commonui.page.SmartRefreshListContent
import com.privador.stargame.feature.common.data.bean.CoinDetail
import com.privador.stargame.feature.common.data.bean.CoinItem
import com.privador.stargame.feature.me.vm.CoinListVM
import com.privador.stargame.tools.Utils
import com.privador.stargame.ui.theme.DarkSlate
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.SlateGrey
import com.privador.stargame.ui.theme.WhiteContent
import com.jalnebex.APP.R

/**
 * Shows the money-detail list. Each item handed to itemContent must be a MultiTypeItem, because
 * the cast throws otherwise. remember(vm) keeps the same two action objects across recompositions
 * and builds new ones only when a different view model is passed.
 */
@Composable
fun PackageListContentUI(vm: CoinListVM) {
    // Reading .value here subscribes this composable to coinList, so a new list emission
    // recomposes the list with the new items.
    val list = vm.coinList.collectAsState().value
    // Refresh and load-more reload the money details (CoinListVMAction kinds 2 and 3). Day
    // headers and entries are drawn by packageListLambda.
    SmartRefreshListContent(
        list,
        remember(vm) { CoinListVMAction(vm, 2) },
        remember(vm) { CoinListVMAction(vm, 3) },
        itemContent = { packageListLambda(it as MultiTypeItem) }
    )
}

/**
 * Draws one entry row: a dashed connector piece, then time, reason and amount. The 15dp padding
 * plus half of the 30dp box puts the dashes 30dp from the left, the same as the centre of the day
 * dot (17dp padding plus half of 26dp).
 */
@Composable
fun packageListItemChild(item: CoinItem) {
    // 用 Row 布局包裹虚线图标、金额和时间，实现横向排布
    Row(
        modifier = Modifier.padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Box 内底部居中放置虚线分隔线
        Box(modifier = Modifier.size(width = 30.dp, height = 30.dp), contentAlignment = Alignment.BottomCenter) {
            // fillMaxHeight stretches the dashes over the full 30dp of the box, so the pieces of
            // consecutive rows touch and read as one continuous line.
            DashedVerticalDivider(
                color =  Color(0xFFD27012),
                modifier = Modifier.fillMaxHeight())
        }
        // 虚线和金额之间间距
        SpaceWidth(4.dp)
        // 时间、原因和金额布局，横向排布
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(29.dp)
                .padding(horizontal = 21.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // 时间文字，竖向居中
            Text(
                text = item.getFormatTime(),
                modifier = Modifier.width(68.dp),
                color = SlateGrey,
                fontSize = 12.sp
            )
            // weight(1f) lets the reason take only the width left after the fixed 68dp time column
            // and the amount's own width. A long reason is cut to one ellipsized line and never
            // pushes the amount out of the row.
            Text(
                text = item.reason,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                color = SlateGrey,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The amount has no weight or width, so it is measured at its natural width before the
            // reason gets the rest.
            Text(
                text = Utils.formatAmount(item.amount),
                color = Color(0xFFF1616E),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Draws a day heading on the timeline: a 26dp filled dot with a 3dp lighter ring, followed by the
 * date text passed in as is.
 */
@Composable
fun packageListItemDay(day: String) {
    // 使用 Row 布局，竖向居中对齐，横向排布，内容左对齐
    Row(
        modifier = Modifier.padding(horizontal = 17.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 圆点，带描边，竖向居中
        Box(
            modifier = Modifier
                .size(26.dp)
                .background(Color(0xFFF1616E), CircleShape)
                .border(width = 3.dp, color = Color(0xFFFFB9C5), shape = CircleShape)
        )
        // 与后面的日期文字间距
        SpaceWidth(4.dp)
        // 日期文字，竖向居中
                Text(
            text = day,
            color = Color(0xFFDB384B),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}


/**
 * Draws the balance card over a background image, with the rate line under it.
 */
@Composable
fun PackageListCardUI(data: CoinDetail) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
    ) {
        // 卡片背景和内容放在 Box 里，背景铺满宽度
        Box(contentAlignment = Alignment.TopStart) {
            // FillWidth scales the image to the card width and keeps its aspect ratio. That makes
            // the image set the Box height, and the two rows below are overlaid on it rather than
            // stacked after it.
            Image(
                painter = painterResource(R.mipmap.ic_package_list_bg),
                contentDescription = "Background",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // The top overlay row holds the balance block on the left and the withdraw button on
            // the right, inset from the image's top-left corner.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 14.dp, end = 17.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // -----------余额区域
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.package_balance),
                        color = WhiteContent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Gap between the balance label and the large 26sp balance figure.
                    SpaceHeight(5.dp)
                    Text(
                        text = Utils.formatAmount(data.money),
                        color = WhiteContent,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                // The weighted spacer takes all free width, pushing the button to the row's end
                // whatever the balance text length.
                Spacer(modifier = Modifier.weight(1f))
                // The button has a fixed 71x26dp size. Its click handler is built from the current
                // composition's context, read through LocalContext.
                ComposeCommonBtn(
                    modifier = Modifier.size(width = 71.dp, height = 26.dp),
                    text = stringResource(R.string.to_withdraw),
                    textColor = Color(0xFFDB384B),
                    fontSize = 13.sp,
                    containerColor = Color.White,
                    onClick = NavigationAction(LocalContext.current, 14)
                )
            }
            // Pinned to the bottom of the image-sized Box, this 46dp strip overlays the image's
            // lower band, independent of the top row.
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .align(Alignment.BottomStart)) {
                // Each half uses weight(1f), so the two halves split the strip width equally.
                // SpaceBetween puts the label at the left edge and the figure at the right edge of
                // its half.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(horizontal = 18.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                    // Label for the today figure, paired with data.today_income.
                    Text(
                        text = stringResource(R.string.today_package),
                        color = WhiteContent,
                        fontSize = 13.sp,
                    )
                    Text(
                        text = Utils.formatAmount(data.today_income),
                        color = WhiteContent,
                        fontSize = 13.sp,
                    )
                }
                // Right half, laid out the same way as the left, for the total figure.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(horizontal = 18.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                    Text(
                        text = stringResource(R.string.sum_balance),
                        color = WhiteContent,
                        fontSize = 13.sp,
                    )
                    // Shows data.money_total, formatted the same way as the other card amounts.
                    Text(
                        text = Utils.formatAmount(data.money_total),
                        color = WhiteContent,
                        fontSize = 13.sp,
                    )
                }
            }
        }


        // 汇率区（卡片底部，背景外）
        SpaceHeight(12.dp)
        Text(
            text = stringResource(R.string.coin_to_yuan, "0","0"),
            color = DimGrey,
            fontSize = 12.sp,
        )
    }
}


/**
 * Full-screen wallet page whose vertical order is: title bar, card, section header, list.
 */
@Composable
fun MePackageListScreen(vm: CoinListVM){
    // fillMaxSize makes the Column take the whole screen, and its children are laid out top-down
    // in call order.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The transparent background lets whatever sits behind the screen show through the title
        // bar area.
        CommonTitleBar(

            title =  stringResource(R.string.package_list),
            background = Color.Transparent
        )
        // Fixed gap between the title bar and the card.
        SpaceHeight(25.dp)
        // 卡片区域
        PackageListCardUI(data = vm.coinDetail.collectAsState().value)

        // Gap between the card's rate line and the list section header.
        SpaceHeight(26.dp)
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(                start = 15.dp)
        )
        {
            // The icon is drawn at its resource's own size, because no size modifier is given.
            Image(
                painter = painterResource(R.mipmap.ic_package_list_tip),
                contentDescription = "Coin icon",
            )
            SpaceWidth(6.dp)
            // Reuses the package_list string, so the section header and the title bar show the
            // same text.
            Text(
                text =  stringResource(R.string.package_list),
                color = DarkSlate,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
        }

        // Gap between the section header and the first list item.
        SpaceHeight(13.dp)
        // 明细列表
        PackageListContentUI( vm)
    }
}
