/*
 * Builds the withdrawal page in Jetpack Compose: a title bar with a link to the history screen,
 * and below it a body that is drawn once the view model's config flow holds a loaded
 * WithdrawConfig. The body stacks a static account row, a coin section, a red package section and
 * a tips card. Each of the two sections draws its WithdrawItem list as a three-column grid of
 * tiles. For the first item whose isCheck is true, a section also shows a pointer arrow, a
 * progress bar of the balance against that item's threshold, and a withdraw button. Selection is
 * read from each item's isCheck flag rather than held in the composables, tile taps go to handlers
 * built by WithdrawItemToggle, and the buttons call the view model's apply methods.
 */
@file:JvmName("WithdrawActivityKt")

package com.privador.stargame.feature.withdraw

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privador.stargame.core.commonui.ComposeCommonBtn
import com.privador.stargame.core.commonui.CommonTitleBar
import com.privador.stargame.core.commonui.GradientProgressBar
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.core.commonui.SpaceWidth
import com.privador.stargame.core.commonui.clickableWithoutRipple
import com.privador.stargame.core.commonui.loadImage
import com.privador.stargame.core.commonui.roundRippleClickable
import com.privador.stargame.core.commonui.verticalScrollSave
import com.privador.stargame.core.commonui.page.SmartRefreshContent
import com.privador.stargame.feature.common.data.bean.WithdrawConfig
import com.privador.stargame.feature.common.data.bean.WithdrawItem
import com.privador.stargame.feature.withdraw.vm.WithdrawVM
import com.privador.stargame.tools.UserUtils
import com.privador.stargame.tools.Utils
import com.privador.stargame.ui.theme.DarkSlate
import com.privador.stargame.ui.theme.ErrorRed
import com.privador.stargame.ui.theme.LightGrey
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.DeepOrange
import com.privador.stargame.ui.theme.LightOrange
import com.privador.stargame.ui.theme.SkyBlue
import com.privador.stargame.ui.theme.SoftBlue
import com.privador.stargame.ui.theme.CoralPink
import com.privador.stargame.ui.theme.WarmRed
import com.privador.stargame.ui.theme.WhiteContent
import com.jalnebex.APP.R

/**
 * Draws one coin tile. It keeps no state of its own: isCheck alone picks the fill, the border
 * colour and whether the check badge appears.
 */
@Composable
fun WithdrawByCoinItem(item: WithdrawItem, onClick: (WithdrawItem) -> Unit) {
    val isClicked = item.isCheck
    // Background and border use the same 10 dp shape as the ripple, so the pressed area matches
    // the drawn tile. The 0 passed to WithdrawItemClickAction is the coin-list value; the package
    // tile passes 1.
    Box(
        Modifier
            .fillMaxWidth()
            .height(70.dp)
            .background(
                if (isClicked) Color(0xFFEAF4FF) else Color.Transparent,
                RoundedCornerShape(10.dp)
            )
            .border(
                1.dp,
                if (isClicked) Color(0xFF6AAEFF) else Color(0xFFD9D9D9),
                RoundedCornerShape(10.dp)
            )
            .roundRippleClickable(10.dp, WithdrawItemClickAction(item, onClick, 0)),
        contentAlignment = Alignment.TopStart
    ) {

        // A today_limit of -1 shows the withdraw_fast label, and any other value, 0 included, is
        // put into withdraw_count, so a limit of 3 fills it with "3". Rounding only the top-start
        // and bottom-end corners keeps the badge flush in the tile's top-left corner.
        Text(
            if (item.today_limit == -1) stringResource(R.string.withdraw_fast) else stringResource(
                R.string.withdraw_count,
                "${item.today_limit}"
            ),
            modifier = Modifier
                .background(
                    brush = Brush.horizontalGradient(listOf(SkyBlue, SoftBlue)),
                    shape = RoundedCornerShape(topStart = 10.dp, bottomEnd = 10.dp)
                )
                .padding(horizontal = 5.dp, vertical = 2.dp),
            color = WhiteContent, fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 12.sp
        )

        Text(
            stringResource(R.string.format_cnd, Utils.formatAmount(item.amount)),
            modifier = Modifier.align(Alignment.Center),
            color = DarkSlate,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )

        // The check badge is pinned to the bottom-right corner and drawn only while the item is
        // selected.
        if (isClicked) {
            Image(
                painterResource(R.mipmap.ic_withdraw_coin_check),
                contentDescription = "Check",
                modifier = Modifier.align(Alignment.BottomEnd)
            )
        }

    }
} // 微信红包德 item 组件 ----end----

/**
 * Draws the coin card. coin is a whole count, onItemClick receives the tapped tile's list position
 * with the item, and onClick is reachable only through the button that appears once an item is
 * selected.
 */
@Composable
fun WithdrawByCoinUI(
    coinConfigs: ArrayList<WithdrawItem>,
    coin: Long,
    onItemClick: (Int, WithdrawItem) -> Unit,
    onClick: () -> Unit,
) {
    // The padding before background leaves a 12 dp margin outside the white card, and the padding
    // after it spaces the content inside the card.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(horizontal = 14.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                stringResource(R.string.withdraw_by_coin),
                modifier = Modifier.padding(vertical = 4.dp),
                color = DarkSlate,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )

            Row(
                Modifier
                    .height(30.dp)
                    .background(Color(0xFFEAF4FF), RoundedCornerShape(100.dp))
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.mipmap.ic_coin),
                    contentDescription = "Coin",
                    modifier = Modifier.size(24.dp)
                )
                SpaceWidth(4.dp)
                Text(
                    "$coin",
                    color = DarkSlate,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The estimate is coin * 0.0001 as a Double, so 25000 coins becomes 2.5 before
                // Utils.formatAmount formats it; it follows the raw count in small red text.
                Text(
                    "≈" + Utils.formatAmount(coin * 0.0001),
                    color = ErrorRed,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        SpaceHeight(12.dp)
        // 红包列表
        val rowCount = (coinConfigs.size + 2) / 3
        // rowCount above is the item count divided by 3 and rounded up, and the height is 70 per
        // row plus one 12 dp gap between rows: 7 items give 3 rows and 3 * 70 + 12 * 2 = 234 dp.
        // The 70 and 12 have to match the tile height and the spacedBy gap, or the last row is cut
        // off or blank space is left.
        val height = rowCount * 70 + 12.dp.value.toInt() * (rowCount - 1)
        // The grid gets this explicit height rather than sizing itself, so all rows fit inside the
        // enclosing card without the grid scrolling.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.height(height.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // itemsIndexed supplies the position, so the handler learns which tile was tapped as
            // well as which item.
            itemsIndexed(coinConfigs) { index, item ->
                WithdrawByCoinItem(item) { onItemClick(index, it) }
            }
        }

        // ----- 提现提示
        val selectedItem = coinConfigs.find { it.isCheck }
        // selectedItem is the first item with isCheck set. When no item is checked, the arrow,
        // hint box and withdraw button are all left out.
        selectedItem?.let {
            SpaceHeight(14.dp)
            // indexOfFirst uses the same test as find, so index is the position of selectedItem.
            // Only 0, 1 and 2 draw an arrow, under the left, middle or right column, so a
            // selection in the second row or later gets none.
            val index = coinConfigs.indexOfFirst { it.isCheck }
            when (index) {
                // The 38 dp start padding here, and the end padding in the index 2 case, move the
                // arrow in from the card edge toward the middle of the outer column.
                0 -> Image(
                    painterResource(R.mipmap.ic_withdraw_check_arrow_up),
                    contentDescription = "Arrow",
                    modifier = Modifier.padding(start = 38.dp)
                )

                1 -> Image(
                    painterResource(R.mipmap.ic_withdraw_check_arrow_up),
                    contentDescription = "Arrow",
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )

                2 -> Image(
                    painterResource(R.mipmap.ic_withdraw_check_arrow_up),
                    contentDescription = "Arrow",
                    modifier = Modifier.align(Alignment.End).padding(end = 38.dp)
                )
            }

            // The hint box is a fixed 70 dp, with the title at top-left, the condition at
            // top-right, and the bar and the count text overlapping along the bottom.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .background(LightGrey, RoundedCornerShape(10.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    stringResource(R.string.withdraw_des),
                    color = DarkSlate,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )

                // The condition string is filled with the item's cost first and the current coin
                // count second, both as plain numbers.
                Text(
                    stringResource(
                        R.string.withdraw_coin_condition,
                        "${selectedItem.cost}", "$coin"
                    ),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(vertical = 1.dp),
                    color = DarkSlate,
                    fontSize = 12.sp
                )

                // Progress is coin over the selected item's cost: 3000 coins against a cost of
                // 10000 gives 0.3.
                GradientProgressBar(
                    progress = coin.toFloat() / selectedItem.cost.toFloat(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(14.dp)
                        .align(Alignment.BottomStart)
                        .clip(RoundedCornerShape(100.dp))
                )

                // The count text is declared after the bar, so it is drawn on top of it, centred
                // on the same 14 dp strip, as unformatted numbers such as "3000/10000".
                Text(
                    "$coin/${selectedItem.cost}",
                    modifier = Modifier
                        .height(14.dp)
                        .align(Alignment.BottomCenter),
                    color = Color(0xFF650D0D),
                    fontSize = 12.sp,
                    lineHeight = 12.sp
                )
            }

            SpaceHeight(16.dp)
            // The horizontal padding inside fillMaxWidth narrows the button by 36 dp on each side.
            // The coral-to-red gradient matches the coin section.
            ComposeCommonBtn(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .padding(horizontal = 36.dp),
                text = stringResource(R.string.to_withdraw),
                onClick = onClick,
                fontSize = 16.sp,
                gradientStart = CoralPink,
                gradientEnd = WarmRed
            )
        }


    }

} // 提现红包模块 ----- end ----

/**
 * Lays out the package tile the same way as the coin tile. When checked, it gains only an orange
 * border, with no fill. It also uses an orange badge gradient and its own check image, and it
 * passes 1 to WithdrawItemClickAction.
 */
@Composable
fun WithdrawByPackageItem(item: WithdrawItem, onClick: (WithdrawItem) -> Unit) {
    val isClicked = item.isCheck
    Box(
        Modifier
            .fillMaxWidth()
            .height(70.dp)
            .border(
                1.dp,
                if (isClicked) Color(0xFFFF7D41) else Color(0xFFD9D9D9),
                RoundedCornerShape(10.dp)
            )
            .roundRippleClickable(10.dp, WithdrawItemClickAction(item, onClick, 1)),
        contentAlignment = Alignment.TopStart
    ) {

        Text(
            if (item.today_limit == -1) stringResource(R.string.withdraw_fast) else stringResource(
                R.string.withdraw_count,
                "${item.today_limit}"
            ),
            modifier = Modifier
                .background(
                    brush = Brush.horizontalGradient(listOf(LightOrange, DeepOrange)),
                    shape = RoundedCornerShape(topStart = 10.dp, bottomEnd = 10.dp)
                )
                .padding(horizontal = 5.dp, vertical = 2.dp),
            color = WhiteContent, fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 12.sp
        )

        Text(
            stringResource(R.string.format_cnd, Utils.formatAmount(item.amount)),
            modifier = Modifier.align(Alignment.Center),
            color = DarkSlate,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )

        if (isClicked) {
            Image(
                painterResource(R.mipmap.ic_withdraw_package_check),
                contentDescription = "Check",
                modifier = Modifier.align(Alignment.BottomEnd)
            )
        }

    }
} // 微信红包德 item 组件 ----end----

/**
 * Draws the red package card. The balance is a Double amount of money, and the threshold it is
 * measured against is the selected item's amount rather than its cost.
 */
@Composable
fun WithdrawByPackageUI(
    packageConfigs: ArrayList<WithdrawItem>,
    money: Double,
    onItemClick: (Int, WithdrawItem) -> Unit,
    onClick: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(horizontal = 14.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                stringResource(R.string.withdraw_by_package),
                modifier = Modifier.padding(vertical = 4.dp),
                color = DarkSlate,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )

            Row(
                Modifier
                    .height(30.dp)
                    .background(Color(0xFFFFF2E5), RoundedCornerShape(100.dp))
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.mipmap.ic_package),
                    contentDescription = "Red package",
                    modifier = Modifier.size(24.dp)
                )

                SpaceWidth(4.dp)
                // Unlike the coin card's raw count and estimate, this balance is run through
                // Utils.formatAmount and placed in format_cnd.
                Text(
                    stringResource(R.string.format_cnd, Utils.formatAmount(money)),
                    color = DarkSlate,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        SpaceHeight(12.dp)
        // 红包列表
        val rowCount = (packageConfigs.size + 2) / 3
        // Uses the same sizing as the coin grid: 4 items give 2 rows and 2 * 70 + 12 = 152 dp.
        val height = rowCount * 70 + 12.dp.value.toInt() * (rowCount - 1)
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.height(height.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            itemsIndexed(packageConfigs) { index, item ->
                WithdrawByPackageItem(item) { onItemClick(index, it) }
            }
        }

        // ----- 提现提示
        val selectedItem = packageConfigs.find { it.isCheck }
        selectedItem?.let {
            SpaceHeight(14.dp)
            val index = packageConfigs.indexOfFirst { it.isCheck }
            // As in the coin card, only a selection in the first row, positions 0 to 2, gets an
            // arrow.
            when (index) {
                0 -> Image(
                    painterResource(R.mipmap.ic_withdraw_check_arrow_up),
                    contentDescription = "Arrow",
                    modifier = Modifier.padding(start = 38.dp)
                )

                1 -> Image(
                    painterResource(R.mipmap.ic_withdraw_check_arrow_up),
                    contentDescription = "Arrow",
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )

                2 -> Image(
                    painterResource(R.mipmap.ic_withdraw_check_arrow_up),
                    contentDescription = "Arrow",
                    modifier = Modifier.align(Alignment.End).padding(end = 38.dp)
                )
            }

            Box(
                Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .background(LightGrey, RoundedCornerShape(10.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    stringResource(R.string.withdraw_des),
                    color = DarkSlate,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )

                // Both the item's amount and the current money are formatted with
                // Utils.formatAmount before they go into withdraw_package_condition.
                Text(
                    stringResource(
                        R.string.withdraw_package_condition,
                        Utils.formatAmount(selectedItem.amount), Utils.formatAmount(money)
                    ),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(vertical = 1.dp),
                    color = DarkSlate,
                    fontSize = 12.sp
                )

                // Progress is money over the item's amount: a balance of 1.5 against an amount of
                // 10 gives 0.15.
                GradientProgressBar(
                    progress = money.toFloat() / selectedItem.amount.toFloat(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(14.dp)
                        .align(Alignment.BottomStart)
                        .clip(RoundedCornerShape(100.dp))
                )

                // money here is printed with Kotlin's default Double text, such as "1.5", not with
                // Utils.formatAmount, so it can read differently from the formatted figures in the
                // condition text.
                Text(
                    "$money/${selectedItem.amount}",
                    modifier = Modifier
                        .height(14.dp)
                        .align(Alignment.BottomCenter),
                    color = Color(0xFF650D0D),
                    fontSize = 12.sp,
                    lineHeight = 12.sp
                )
            }

            SpaceHeight(16.dp)
            ComposeCommonBtn(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .padding(horizontal = 36.dp),
                text = stringResource(R.string.to_withdraw),
                onClick = onClick,
                fontSize = 16.sp,
                gradientStart = LightOrange,
                gradientEnd = DeepOrange
            )
        }


    }

} // 提现红包模块 ----- end ----


/**
 * Stacks the page body in a fixed order with 12 dp gaps. vm is used only to build the tile
 * handlers and the two apply callbacks.
 */
@Composable
fun WithdrawContent(vm: WithdrawVM, config: WithdrawConfig) {
    // The whole body scrolls as one column through verticalScrollSave. The grids inside it carry
    // their own explicit heights.
    Column(
        Modifier.verticalScrollSave(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        SpaceHeight(14.dp)

        WithdrawToWechatUI()

        // The two button lambdas pass no item or balance: vm.withdrawApplyByCoin() and
        // vm.withdrawApplyByPackage() are called with no arguments.
        SpaceHeight(12.dp)
        // Missing configs become an empty list and a missing wallet becomes a balance of 0. The
        // mode of WithdrawItemToggle is 0 for the coin list and 1 for the red package list, so
        // each list's selection is kept apart.
        WithdrawByCoinUI(
            coinConfigs = config.coin_configs ?: ArrayList(),
            config.wallet?.coin ?: 0L,
            WithdrawItemToggle(vm, 0),
            { vm.withdrawApplyByCoin() })

        SpaceHeight(12.dp)
        // Mode 1 marks the red package list for WithdrawItemToggle. The balance falls back to 0.0 when the
        // wallet is absent.
        WithdrawByPackageUI(
            packageConfigs = config.redpack_configs ?: ArrayList(),
            config.wallet?.money ?: 0.0,
            WithdrawItemToggle(vm, 1),
            { vm.withdrawApplyByPackage() })

        SpaceHeight(12.dp)
        WithdrawTipUI()

        SpaceHeight(12.dp)
    }


}

/**
 * Composes the top-level withdrawal screen: the title bar with its history link over the
 * refreshable body.
 */
@Composable
fun WithdrawScreen(vm: WithdrawVM) {
    // The context is read here, in composable scope, because LocalContext.current cannot be read
    // inside the click lambda that later starts the history screen.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ---- title 栏 ----
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            CommonTitleBar(
                title = stringResource(R.string.withdraw),
                background = Color.Transparent
            )
            // The history text overlays the title bar at its bottom-right. statusBarsPadding comes
            // first so the text clears the status bar inset. The padding comes after the click
            // modifier, so its 20 by 14 dp margin is part of the tap area.
            Text(
                stringResource(R.string.withdraw_history),
                modifier = Modifier
                    .statusBarsPadding()
                    .align(Alignment.BottomEnd)
                    .clickableWithoutRipple {
                        WithdrawHistoryActivity.startActivity(context)
                    }
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                color = DimGrey,
                fontSize = 14.sp
            )
        }

        // collectAsState recomposes the screen each time the view model emits a new config state.
        val configFlow by vm.configFlow.collectAsState()
        // The page body renders only with the loaded config. vm.getWithdrawConfig() is handed over as the
        // reload action, and the same collected flow drives both states.
        SmartRefreshContent(
            configFlow,
            { vm.getWithdrawConfig() }, false,
            content = { data ->
                WithdrawContent(vm, data as WithdrawConfig)
            })
    }

} // 提现主界面 -----------

/**
 * Draws a static row with a payout icon and label on the left, and on the right the avatar and
 * nickname read straight from UserUtils, with no click handling.
 */
@Composable
fun WithdrawToWechatUI() {
    Row(
        Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 12.dp)
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 36 dp circle with 6 dp inner padding leaves a 24 dp area for the icon.
        Box(
            Modifier
                .size(36.dp)
                .background(Color(0xFF00C800), shape = CircleShape)
                .padding(6.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Image(painterResource(R.mipmap.ic_login_wechat), contentDescription = "Wechat")
        }

        SpaceWidth(12.dp)
        Text(stringResource(R.string.withdraw_to_wechat), color = DarkSlate, fontSize = 14.sp)

        // The weighted spacer takes all remaining width, pushing the avatar and nickname to the
        // row's end.
        Spacer(modifier = Modifier.weight(1f))

        loadImage(
            Modifier.size(20.dp), url = UserUtils.USER_AVATAR
        )
        SpaceWidth(2.dp)
        Text(UserUtils.USER_NICKNAME, color = DimGrey, fontSize = 14.sp)
    }
} // 微信提现静态UI -----------

/**
 * Draws a white card with a heading and three tip lines, each separated by 8 dp.
 */
@Composable
fun WithdrawTipUI() {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.withdraw_tip),
            color = DarkSlate,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )

        SpaceHeight(8.dp)
        Text(stringResource(R.string.withdraw_tip_1), color = DarkSlate, fontSize = 14.sp)

        SpaceHeight(8.dp)
        Text(stringResource(R.string.withdraw_tip_2), color = DarkSlate, fontSize = 14.sp)

        SpaceHeight(8.dp)
        Text(stringResource(R.string.withdraw_tip_3), color = DarkSlate, fontSize = 14.sp)
    }
} // 提现说明 -----------
