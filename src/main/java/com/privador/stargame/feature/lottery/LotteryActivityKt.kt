/*
 * Builds the star lottery screen in Compose as one scrollable, layered stack: background, title
 * bar with back and rule actions, a prize-fragment card, the spinning wheel, the spin count, a
 * seven-day sign-in strip and a feed ad. Each section collects its own view model's state flow, so
 * it redraws when LotteryVM, SplinterVM, SignVM or AdAppVM emits. User actions flow back as calls
 * on those view models, or through the onLotteryClick callback. The wheel moves only when
 * LotteryVM publishes a new angle, and the ad is requested once when its section first enters
 * composition.
 */
@file:JvmName("LotteryActivityKt")

package com.privador.stargame.feature.lottery

import android.app.Activity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privador.stargame.core.commonui.ComposeCommonBtn
import com.privador.stargame.core.commonui.GradientProgressBar
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.core.commonui.TitleBarHeight
import com.privador.stargame.core.commonui.clickableWithoutRipple
import com.privador.stargame.core.commonui.loadImage
import com.privador.stargame.core.commonui.roundRippleClickable
import com.privador.stargame.core.commonui.verticalScrollSave
import com.privador.stargame.core.util.ScreenAdapter
import com.privador.stargame.core.util.ViewUtil
import com.privador.stargame.feature.ad.ui.AdFeedUI
import com.privador.stargame.feature.ad.vm.AdAppVM
import com.privador.stargame.feature.common.data.bean.LotteryConfig
import com.privador.stargame.feature.common.data.bean.LotteryPrize
import com.privador.stargame.feature.common.data.bean.SignModel
import com.privador.stargame.feature.game.GameActionFunction
import com.privador.stargame.feature.lottery.vm.LotteryVM
import com.privador.stargame.feature.main.window.TipWindow
import com.privador.stargame.feature.me.vm.SplinterVM
import com.privador.stargame.feature.task.vm.SignVM
import com.privador.stargame.ui.theme.DarkSlate
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.DeepOrange
import com.privador.stargame.ui.theme.LightOrange
import com.privador.stargame.ui.theme.SurfaceTint
import com.privador.stargame.ui.theme.CoralPink
import com.privador.stargame.ui.theme.WarmRed
import com.privador.stargame.ui.theme.WhiteContent
import com.jalnebex.APP.R

import java.util.ArrayList

/**
 * Only lays out the sections: the four view models are handed down unchanged, and onLotteryClick
 * reaches the wheel's centre button untouched.
 */
@Composable
fun StarLotteryScreen(
    lotteryVm: LotteryVM,
    adAppVm: AdAppVM,
    signVm: SignVM,
    splinterVm: SplinterVM,
    onLotteryClick: () -> Unit
) {
    // Box children overlap instead of stacking, so the background, title bar, prize card and main
    // column all start at the top edge. They are kept apart only by their own paddings and
    // spacers, and verticalScrollSave scrolls the whole layered stack as one.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScrollSave(),
        contentAlignment = Alignment.TopStart
    ) {
        //背景
        Image(
            painter = painterResource(R.mipmap.ic_lottery_bg),
            contentDescription = "Background",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        //标题栏
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ScreenAdapter.toDp(24))
                .height(TitleBarHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // Read during composition because the back button's onClick lambda runs later and
            // cannot read LocalContext; if the context is not an Activity, the as? cast yields
            // null and tapping back does nothing.
            val ctx = LocalContext.current
            //返回按钮
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .height(TitleBarHeight),
                onClick = { (ctx as? Activity)?.finish() },
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_back),
                    contentDescription = "Back",
                )
            }
            // Kept with remember so the popup's open flag survives recomposition; the rule text
            // sets it true and the popup's onDismiss sets it back to false.
            var showTipPop by remember { mutableStateOf(false) }
            if (showTipPop) {
                // Composed only while the flag is true, so dismissing removes the popup from the
                // tree entirely.
                TipWindow(stringResource(R.string.lottery_rule), null,
                    onDismiss = { showTipPop = false })
            }
            //规则
            Text(
                modifier = Modifier
                    .clickable { showTipPop = true }
                    .padding(horizontal = 26.dp)
                    .align(Alignment.CenterEnd),
                text = stringResource(R.string.rule),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = WhiteContent
            )
        }
        //奖品
        LotteryPrizeUI(splinterVm)
        //抽奖转盘
        val lotteryConfig = lotteryVm.config.collectAsState()
        // This column is drawn over the background and prize card, so the 159 spacer is what
        // pushes the wheel below them.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(ScreenAdapter.toDp(159)))
            //转盘组个
            LotteryPanelUI(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                vm = lotteryVm,
                config = lotteryConfig.value,
                onClick = onLotteryClick
            )
            Spacer(Modifier.height(ScreenAdapter.toDp(51)))
            // Reads spin_count from the same collected config the wheel uses, so the count and the
            // wheel items change together on one emission.
            Text(
                modifier = Modifier
                    .background(
                        color = Color(0xFFFA8841),
                        shape = RoundedCornerShape(100.dp)
                    )
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                text = stringResource(R.string.lottery_count, lotteryConfig.value.spin_count),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                color = WhiteContent,
            )
            //每日签到
            Spacer(Modifier.height(ScreenAdapter.toDp(12)))
            // The sign strip reads SignVM on its own; nothing from the lottery config reaches it.
            LotterySignUI(
                vm = signVm
            )
            //广告
            Spacer(Modifier.height(ScreenAdapter.toDp(12)))
            // Takes no space until an ad has loaded, while the 12 spacer after it is always added.
            MeFeedAdUI(adAppVm)
            Spacer(Modifier.height(ScreenAdapter.toDp(12)))
        }
    }
}

// 转盘面板
@Composable
fun LotteryPanelUI(
    modifier: Modifier,
    vm: LotteryVM,
    config: LotteryConfig?, // 转盘配置
    onClick: () -> Unit
) {
    // 观察 ViewModel 的状态
    val angle = vm.wheelAngle.collectAsState()

    // Holds the angle actually drawn; remember keeps it across recompositions, and it stays at 0
    // until the first angle arrives.
    val rotation = remember { Animatable(0f) }
    //转盘开始转/停止转
    LaunchedEffect(angle.value) {
        // The effect is keyed on the angle, so a new value cancels any spin still running and
        // restarts this block; emitting the same value again restarts nothing. Values up to 360
        // are a resting position applied instantly. Larger values are a spin: the wheel jumps to 0
        // and eases out to the target. For example, 1845 turns five full circles and ends at the
        // same position as 45.
        if (angle.value <= 360f) {
            //外部赋值不转了
            rotation.snapTo(angle.value)
        } else {
            //转盘需要动画
            rotation.snapTo(0f)
            // The animation suspends for the full 5000 ms, and each frame changes rotation.value,
            // which recomposes the wheel below.
            rotation.animateTo(angle.value, tween(5000, easing = FastOutSlowInEasing))
        }

    }

    // Both go through ScreenAdapter.toDp, so the wheel size and the radius handed to RotatingWheel
    // scale by the same factor.
    val wheelSize = ScreenAdapter.toDp(240)
    val prizeOffset = ScreenAdapter.toDp(84)
    // With a null config, RotatingWheel gets an empty list. The click handler is remembered with
    // config and onClick as keys, so a new config or callback builds a fresh GameActionFunction.
    Box(
        modifier = modifier.size(wheelSize, wheelSize),
        contentAlignment = Alignment.Center
    ) {
        // 旋转转盘
        RotatingWheel(
            modifier = Modifier.size(wheelSize, wheelSize),
            items = config?.wheel_data ?: ArrayList(),
            rotationOffset = rotation.value,
            radius = prizeOffset,
            itemContent = { prize, _ -> LotteryPanelItemUI(prize) }
        )
        // 中间的按钮
        Image(
            painter = painterResource(id = R.mipmap.ic_lottery_start),
            contentDescription = "Lottery Background",
            // With no spin left (or no config), a toast instead of the click.
            modifier = Modifier.clickableWithoutRipple(remember(config, onClick) { GameActionFunction(1, config, onClick) }),
        )
    }
}

//转盘奖品
@Composable
fun LotteryPanelItemUI(prize: LotteryPrize) {
    // The name is capped at one line with an ellipsis, so a long prize name cannot grow the item
    // and push the 40dp image down.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = prize.name,
            color = Color(0xFFCE071E),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1       // 限制最大行数为1
        )
        SpaceHeight(8.dp)
        // prize.name doubles as the image's description.
        loadImage(
            Modifier.size(40.dp, 40.dp),
            prize.image,
            prize.name
        )
    }
}

//奖品碎片
@Composable
fun LotteryPrizeUI(vm: SplinterVM) {
    // The outer top padding of half the title bar plus the title bar's own 24 offset starts this
    // card at the title bar's vertical middle. The strip inside pads another half title bar, so
    // the strip begins at the title bar's bottom while the 70dp circle overhangs it upward.
    val prize = vm.prizeFlow.collectAsState()

    // 使用 Box 来堆叠布局
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = TitleBarHeight / 2 + ScreenAdapter.toDp(24), end = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // 背景条
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TitleBarHeight / 2)
                .height(56.dp)
                .background(
                    color = Color(0x80FFFFFF),
                    shape = RoundedCornerShape(8.dp)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // 占位符
            Spacer(modifier = Modifier.width(104.dp))
            // The 104dp spacer before this column clears the circle, which sits 24dp in and is
            // 70dp wide, leaving a 10dp gap. Weight 1f then gives the text and progress bar all
            // the width left before the button.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = prize.value.name,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = DarkSlate,
                        lineHeight = 14.sp
                    )
                    // Shows fragments held over fragments needed, for example 3/10.
                    Text(
                        text = prize.value.run { "$fragment_curr/$fragment_cost" },
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        color = DarkSlate,
                        lineHeight = 13.sp
                    )
                }
                // The progress below is fragment_curr as a float divided by fragment_cost, so 3 of
                // 10 gives 0.3. A zero fragment_cost makes that division Infinity, or NaN when
                // both are zero, and the value is passed to GradientProgressBar as is.
                Spacer(modifier = Modifier.height(7.dp))
                // 进度条
                GradientProgressBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                        .clip(RoundedCornerShape(5.dp)),
                    progress = prize.value.run { fragment_curr.toFloat() / fragment_cost },
                    color = Color(0x1A87153B),
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color(0xFFFF9444), // 渐变起点
                            Color(0xFFFF5C38), // 渐变终点
                        )
                    ),
                )
            }
            Spacer(modifier = Modifier.width(13.dp))

            // Only forwards to SplinterVM.exchangePrize; any change to the counts shows up later
            // through prizeFlow.
            ComposeCommonBtn(
                modifier = Modifier
                    .height(28.dp)
                    .align(Alignment.CenterVertically),
                text = stringResource(R.string.exchange_prize),
                fontSize = 14.sp,
                gradientStart = DeepOrange,
                gradientEnd = LightOrange,
                onClick = {
                    vm.exchangePrize()
                }
            )
            Spacer(modifier = Modifier.width(15.dp))
        }

        // 顶部圆形区域
        Box(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .size(70.dp, 70.dp)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(Color(0xFFFE8F42), Color(0xFFFB85AF)) // 渐变色
                    ),
                    shape = RoundedCornerShape(100.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // 图片或替换区域
            if (prize.value.image.isNotEmpty()) {
                // Loaded only when the image string is non-empty; otherwise the circle shows just
                // its gradient behind the replace button.
                loadImage(
                    Modifier
                        .size(60.dp, 60.dp)
                        .align(Alignment.TopCenter),
                    prize.value.image
                )
            }
            // 替换按钮
            Text(
                modifier = Modifier
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(CoralPink, WarmRed) // 渐变色
                        ),
                        shape = RoundedCornerShape(20.dp)
                    )
                    .border(1.dp, Color.White, RoundedCornerShape(20.dp))
                    .padding(horizontal = 10.dp, vertical = 2.dp)
                    .align(Alignment.BottomCenter)
                    .roundRippleClickable {
                        // Asks SplinterVM for a new prize config; the card follows whatever
                        // prizeFlow emits next.
                        vm.loadPrizeConfig()
                    },
                text = stringResource(R.string.replace_prize),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = WhiteContent
            )
        }
    }
}

//每日签到
@Composable
fun LotterySignUI(modifier: Modifier = Modifier, vm: SignVM) {
    // The flow's data is cast to SignModel?. When it is null, isSigned is false and every
    // SignDayItem gets a null model, so all days show unsigned and day 1 is marked as today.
    // isSigned is true only when checkin_status is exactly true.
    val signData = vm.signModelFlow.collectAsState()
    // 获取签到数据
    val signModel = signData.value.data as SignModel?
    val isSigned = signModel?.checkin_status == true

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .background(color = Color.White, shape = RoundedCornerShape(10.dp))
            .padding(start = 14.dp, top = 16.dp, end = 14.dp, bottom = 6.dp),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.sign_get_splinter),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    color = DarkSlate,
                    lineHeight = 15.sp
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.sign_7day_get_splinter),
                    fontSize = 12.sp,
                    color = DimGrey
                )
            }
            // The signed state passes no onClick, so only the unsigned button can open the sign
            // window through clickSignShowWindow.
            if (isSigned) {
                ComposeCommonBtn(
                    modifier = Modifier
                        .size(84.dp, 32.dp)
                        .align(Alignment.CenterEnd),
                    text = stringResource(R.string.already_sign),
                    containerColor = SurfaceTint
                )
            } else {
                ComposeCommonBtn(
                    modifier = Modifier
                        .size(84.dp, 32.dp)
                        .align(Alignment.CenterEnd),
                    text = stringResource(R.string.to_sign),
                    gradientStart = DeepOrange,
                    gradientEnd = LightOrange,
                    onClick = {
                        vm.clickSignShowWindow()
                    }
                )
            }

        }
        //签到列表
        Spacer(Modifier.height(14.dp))
        //Row - 分割线项目宽度
        val spaceNumber = 6
        // 58dp is the horizontal padding around the row: 15 plus 15 outside the white background
        // and 14 plus 14 inside it. Seven 36dp circles take 252dp, and what is left is split over
        // the six gaps. On a 360dp screen this gives (360 - 58 - 252) / 6, about 8.33dp per gap;
        // below 310dp the gap becomes negative.
        val space = (LocalConfiguration.current.screenWidthDp.dp - 58.dp -  36.dp * 7 )/spaceNumber
        // Fixed(7) columns in a 60dp height hold exactly one row of seven days.
        LazyVerticalGrid(
            columns = GridCells.Fixed(7),
            modifier = Modifier
                .height(60.dp),
            horizontalArrangement = Arrangement.spacedBy(space)
        ) {
            // Days are passed 1-based, so index 0 is day 1 and index 6 is day 7.
            items(7) { index ->
                if (index < 7) {
                    SignDayItem(model = signModel, day = index + 1)
                }
            }
        }
    }
}

//签到item
@Composable
fun SignDayItem(modifier: Modifier = Modifier, model: SignModel?, day: Int) {
    // A null model counts as zero days signed. With checkin_day 3 and today signed, day 3 is
    // labelled today; if today is not signed yet, day 4 is. Either way, days 1 to 3 count as
    // signed.
    val signDay = model?.checkin_day ?: 0
    val today = if (model?.checkin_status == true) { //今天已签到
        day == signDay
    } else { // 今天未签到
        day == signDay + 1
    }
    val signed = day <= signDay
    val todayText = if (today) stringResource(R.string.today)
    else stringResource(R.string.format_day, day.toString())
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(
                    color = Color(if (signed) 0xFFFFCAD0 else 0xFFE2E2E2),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // Day 7 always shows the gift icon whatever its state; only its background colour
            // follows signed.
            if (day == 7) { //签到7天礼物
                Image(
                    painter = painterResource(id = R.mipmap.ic_sign_phone),
                    contentDescription = "Lock"
                )
            } else {
                Image(
                    painter = if (signed) {
                        painterResource(id = R.mipmap.ic_lottery_sign)
                    } else {
                        painterResource(id = R.mipmap.ic_lottery_sign_lock)
                    },
                    contentDescription = "Lock"
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = todayText,
            fontSize = 12.sp,
            color = DimGrey,
            lineHeight = 12.sp
        )
    }
}

//广告
@Composable
fun MeFeedAdUI(vm: AdAppVM) {
    // Nothing is drawn until flowAdFlow holds a non-null ad, so the box and its padding appear
    // only then.
    val ad = vm.flowAdFlow.collectAsState()
    ad.value?.let {
        Box(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .background(color = Color.White, shape = RoundedCornerShape(10.dp))
                .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            AdFeedUI(modifier = Modifier.fillMaxWidth(), ad = it)
        }
    }
    val ctx = LocalContext.current
    // Keyed on Unit, so it runs once each time this section enters composition, not on
    // recomposition. The width subtracts 54, the 15 plus 15 outer and 12 plus 12 inner padding
    // around the ad, multiplied by ScreenAdapter.scale, and the height is passed as 0f.
    LaunchedEffect(Unit) {
        val width = ViewUtil.screenWidthDp(ctx) - 54 * ScreenAdapter.scale
        vm.loadFlowAd(width, 0f)
    }
}
