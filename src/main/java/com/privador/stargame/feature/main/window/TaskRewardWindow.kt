/*
 * Draws a dialog that lists the coin, money and fragment amounts of a TaskRewardedWindowModel,
 * with one progress bar under them and a native ad below. RewardWindow builds the dialog and picks
 * at most one of the three progress composables, using the first positive amount in the order
 * coin, money, fragment. The amounts in the reward row come from the model. The progress bars read
 * the running totals from AppCacheManager's coin, money and fragment flows, so they redraw
 * whenever those flows emit. RewardAdUI asks AdAppVM to load an ad once and shows it when the view
 * model's ad flow holds a value.
 */
package com.privador.stargame.feature.main.window

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.core.commonui.clickableWithoutRipple
import com.privador.stargame.core.commonui.GradientProgressBar
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.feature.ad.ui.AdFeedUI
import com.privador.stargame.feature.ad.vm.AdAppVM
import com.privador.stargame.feature.common.data.bean.TaskRewardedWindowModel
import com.privador.stargame.feature.me.vm.MeVM
import com.privador.stargame.tools.Utils
import com.privador.stargame.ui.theme.DarkSlate
import com.privador.stargame.ui.theme.LightPeach
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.WhiteColor
import com.jalnebex.APP.R
import kotlinx.coroutines.delay

/**
 * Shows coin progress toward total, 10000 by default, with a clickable badge at the right end that
 * also receives onClick. Integer Long division decides how many full units the badge and caption
 * report.
 */
@Composable
fun CoinWithdrawProgress(modifier: Modifier, coinCount: Long, total: Int = 10000, onClick: () -> Unit) {
    val context = LocalContext.current
    // The threshold is inclusive: 10000 of 10000 already counts as full.
    val isFull = coinCount >= total
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 23.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The Float divisor forces a fractional ratio instead of Long division, e.g. 2500 /
            // 10000f = 0.25. With plain Long division every count below total would give 0.
            GradientProgressBar(
                progress = (coinCount / total.toFloat()),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .clip(RoundedCornerShape(100.dp))
                    .align(Alignment.CenterStart),
            )
            Text(
                text = "${coinCount}/${total}",
                modifier = Modifier
                    .align(Alignment.Center),
                fontSize = 12.sp,
                lineHeight = 12.sp,
                color = Color(0xFF650D0D)
            )
            // The coin bar passes 0 as the third argument to WithdrawStartAction, and
            // PackageWithdrawProgress passes 1. The clickable receives the lambda that call
            // returns.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.TopEnd)
                    // Opens the withdraw screen, then runs onClick.
                    .clickable(onClick = WithdrawStartAction(context, onClick, 0)),
                contentAlignment = Alignment.TopCenter
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_withdraw_1),
                    contentDescription = "",
                )
                // When full, the badge shows the whole number of completed totals, e.g. 25000 /
                // 10000 = 2 with the remainder dropped. Otherwise it shows the fixed "1".
                Text(
                    text = stringResource(
                        R.string.format_cnd,
                        if (isFull) (coinCount / total).toString() else "1"
                    ),
                    modifier = Modifier
                        .padding(top = 2.dp),
                    fontSize = 13.sp,
                    lineHeight = 13.sp,
                    color = Color.White,
                )
            }
        }

        // A full bar reports the same quotient as the badge. Otherwise the caption reports the
        // coins still missing, e.g. 10000 - 2500 = 7500.
        Text(
            text = if (isFull) {
                stringResource(R.string.is_coin_get_1_yuan, (coinCount / total).toString())
            } else {
                stringResource(R.string.coin_get_1_yuan, (total - coinCount).toString(), "1")
            },
            fontSize = 12.sp,
            color = DimGrey,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Same layout as the coin bar, but measured against a fixed goal of 200 in money.
 */
@Composable
fun PackageWithdrawProgress(
    modifier: Modifier,
    money: Double,
    count: Int,
    onClick: () -> Unit
) {
    val context = LocalContext.current

    // Uses the same literal 200 as the progress, label and caption below, so changing the goal
    // means changing every occurrence.
    val isFull = money >= 200
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 23.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // For example, 50.0 / 200 gives 0.25.
            GradientProgressBar(
                progress = (money.toFloat() / 200),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .clip(RoundedCornerShape(100.dp))
                    .align(Alignment.CenterStart),
            )
            // Prints the raw Double, so 37.5 appears as "37.5/200" and 50.0 as "50.0/200". It does
            // not go through Utils.formatAmount.
            Text(
                text = "${money}/200",
                fontSize = 12.sp,
                lineHeight = 12.sp,
                color = Color(0xFF650D0D),
                modifier = Modifier.align(Alignment.Center)
            )
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.TopEnd)
                    .clickable(onClick = WithdrawStartAction(context, onClick, 1)),
                contentAlignment = Alignment.TopCenter
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_withdraw_package_200),
                    contentDescription = "",
                )
                // When full, the label rounds down to whole multiples of 200, e.g. 450.0 / 200 =
                // 2.25, truncated to 2, times 200 gives "400". Below the goal it always shows 200.
                Text(
                    text = stringResource(
                        R.string.format_cnd,
                        if (isFull) ((money / 200).toInt() * 200).toString() else 200.toString()
                    ),
                    modifier = Modifier
                        .padding(top = 2.dp),
                    fontSize = 13.sp,
                    lineHeight = 13.sp,
                    color = Color.White,
                )
            }
        }

        Text(
            text = if (isFull) {
                // Uses the same rounded-down multiple of 200 as the badge above.
                stringResource(R.string.is_coin_get_1_yuan, ((money / 200).toInt() * 200).toString())
            } else {
                // The remainder as a money amount, e.g. 200 - 37.5 gives "162.5".
                stringResource(R.string.package_get_1_yuan, Utils.formatAmount(200 - money), 200.toString())
            },
            fontSize = 12.sp,
            color = DimGrey,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Fragment progress toward a fixed 200. Unlike the other two bars it has no click handler and only
 * shows an icon at the right end.
 */
@Composable
fun SplinterWithdrawProgress(count: Int, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 23.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Float division again, e.g. 50 / 200f = 0.25.
            GradientProgressBar(
                progress = (count / 200.toFloat()),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .clip(RoundedCornerShape(100.dp))
                    .align(Alignment.CenterStart),
            )
            Text(
                text = "${count}/200",
                fontSize = 12.sp,
                lineHeight = 12.sp,
                color = Color(0xFF650D0D),
                modifier = Modifier.align(Alignment.Center)
            )
            Image(
                painter = painterResource(R.mipmap.ic_sign_phone),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.TopEnd)
            )
        }

        // The caption is the same whatever the count is, and always passes 200 into the string.
        Text(
            text = stringResource(R.string.need_splinter_exchange_phone, 200.toString()),
            fontSize = 12.sp,
            color = DimGrey,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Holds the reward dialog. onDismiss is the only way out: the close button calls it, and the coin
 * and money bars receive it as their click callback.
 */
@Composable
fun RewardWindow(adVM: AdAppVM, meVM: MeVM, onDismiss: () -> Unit, model: TaskRewardedWindowModel) {
    // Keyed on Unit, so getWallet runs once when the window enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        meVM.getWallet()
    }
    // Back press and outside taps are turned off, so the delayed close button or a withdraw click
    // is the only way to leave. Turning off the platform default width lets the fixed 316.dp
    // column set the width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // Kept inside the Dialog content, so the flag starts false each time the dialog is
        // composed again from scratch.
        var showCloseButton by remember { mutableStateOf(false) }

        // In inspection mode the delay never starts, so previews show the dialog without its close
        // button.
        val isInspection = LocalInspectionMode.current
        // The close button only appears after a short delay
        if (!showCloseButton && !isInspection) {
            // After 3000 ms the flag flips and the enclosing if turns false. The effect leaves
            // composition only after it has already finished.
            LaunchedEffect(Unit) {
                delay(3000)
                showCloseButton = true
            }
        }
        Column(
            modifier = Modifier
                .width(316.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_reward_top_bg),
                contentDescription = "Reward background",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )

            // Offset moves only where the card is drawn, not the space it takes up. The card
            // shifts up 34.dp over the header image while the ad below shifts up only 14.dp,
            // leaving 20.dp between them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-34).dp)
                    .background(WhiteColor, RoundedCornerShape(20.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The model's isSignReward flag picks between the sign_success and
                    // congratulations strings.
                    val title = if (model.isSignReward)stringResource(R.string.sign_success) else stringResource(
                        R.string.congratulations)
                    Text(
                        text = title,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 24.dp),
                        fontSize = 20.sp,
                        color = DarkSlate,
                        fontWeight = FontWeight.Medium,
                    )

                    // Drawn in the same Box as the centred title, at its end edge, so the title
                    // stays centred whether or not the icon is shown.
                    if (showCloseButton) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_close),
                            contentDescription = "Close",
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .clickableWithoutRipple(onDismiss)
                                .padding(16.dp),
                            colorFilter = ColorFilter.tint(
                                color = DarkSlate
                            )
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .background(Color(0xFFF5F5F5), RoundedCornerShape(16.dp))
                        .padding(vertical = 11.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // One weight(1f) modifier is shared by every column, so the visible columns
                    // split the row width equally, e.g. coin and fragment alone get half each.
                    val coinTextLayoutModifier = Modifier.weight(1f)
                    if (model.coin > 0) {
                        Column(
                            modifier = coinTextLayoutModifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = "${model.coin}",
                                fontWeight = FontWeight.Medium,
                                color = LightPeach,
                                fontSize = 26.sp
                            )
                            SpaceHeight(10.dp)
                            Text(
                                text = stringResource(R.string.coin),
                                color = LightPeach,
                                fontWeight = FontWeight.Medium,
                                fontSize = 13.sp
                            )
                        }
                    }
                    // Money counts only when strictly above zero. A divider goes before it only
                    // when the coin column is already shown.
                    if (model.money > .0) {
                        if (model.coin > 0) {
                            VerticalDivider(
                                modifier = Modifier
                                    .height(34.dp),
                                thickness = 1.dp,
                                color = Color(0xFFD8D8D8)
                            )
                        }
                        Column(
                            modifier = coinTextLayoutModifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = Utils.formatAmount(model.money),
                                fontWeight = FontWeight.Medium,
                                color = Color(0xFFE71B1B),
                                fontSize = 26.sp
                            )
                            SpaceHeight(10.dp)
                            Text(
                                text = stringResource(R.string.package_yuan),
                                color = Color(0xFFE71B1B),
                                fontWeight = FontWeight.Medium,
                                fontSize = 13.sp
                            )
                        }
                    }
                    if (model.fragment > 0) {
                        // A divider is added only when a column already sits to its left, so the
                        // row never starts with a divider. With coin = 50, money = 0 and fragment
                        // = 3, the row shows coin | fragment.
                        if (model.coin > 0 || model.money > .0) {
                            VerticalDivider(
                                modifier = Modifier
                                    .height(34.dp),
                                thickness = 1.dp,
                                color = Color(0xFFD8D8D8)
                            )
                        }
                        Column(
                            modifier = coinTextLayoutModifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = "+${model.fragment}",
                                fontWeight = FontWeight.Medium,
                                color = LightPeach,
                                fontSize = 26.sp
                            )
                            SpaceHeight(10.dp)
                            Text(
                                text = stringResource(R.string.phone_splinter),
                                color = LightPeach,
                                fontWeight = FontWeight.Medium,
                                fontSize = 13.sp
                            )
                        }
                    }
                }
                SpaceHeight(11.dp)
                // These read global cached totals rather than the model's reward amounts.
                // collectAsState recomposes this part whenever a flow emits.
                val coinCount by AppCacheManager.coinFlow.collectAsState()
                val money by AppCacheManager.moneyFlow.collectAsState()
                val splinterCount by AppCacheManager.fragmentFlow.collectAsState()
                // Only one bar is shown. Coin wins over money and money over fragment, so a reward
                // with both coin and money shows only the coin bar. If all three are zero, no bar
                // appears.
                if (model.coin > 0) {
                    CoinWithdrawProgress(
                        modifier = Modifier.fillMaxWidth(),
                        coinCount = coinCount,
                        onClick = onDismiss,
                    )
                } else if (model.money > .0) {
                    // The count argument is passed as 0.
                    PackageWithdrawProgress(
                        modifier = Modifier.fillMaxWidth(),
                        money = money,
                        count = 0,
                        onClick = onDismiss
                    )
                } else if (model.fragment > 0) {
                    SplinterWithdrawProgress(
                        count = splinterCount,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                SpaceHeight(18.dp)
            }
            // Placed outside the white card, under it in the outer column, at the same 316.dp
            // width.
            RewardAdUI(
                adVM, Modifier
                    .fillMaxWidth()
                    .offset(y = (-14).dp)
            )
        }
    }
}

/**
 * Shows the ad held by AdAppVM's flowAdFlow and asks the view model to load one. Nothing is drawn
 * until the flow holds a non-null value.
 */
@Composable
fun RewardAdUI(vm: AdAppVM, modifier: Modifier) {
    // Collected as State, so the Box appears in a later recomposition once the flow emits an ad.
    val adNative = vm.flowAdFlow.collectAsState()
    if (adNative.value != null) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            AdFeedUI(Modifier.fillMaxWidth(), adNative.value!!)
        }
    }
    // Runs once per entry into composition, whether or not an ad is already present. The requested
    // width matches the 316.dp dialog width, and the height is 1.2 times that (379.2 / 316).
    LaunchedEffect(Unit) {
        vm.loadFlowAd(316f, 379.2f)
    }
}
