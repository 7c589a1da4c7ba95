/*
 * Builds the Compose UI for the game home screen: a header with sign-in, balance and music
 * controls, a level progress card, a bottom menu, and a WebView that hosts a bundled web game.
 * GameMainScreen stacks the header, GameLevelUI and GameBottomUI in a Column over a full-screen
 * Box. GameLevelUI reads TaskVM.gameTaskListFlow and places prize markers along a progress bar
 * scaled to the card width. GameWebUI loads the local page once, registers GameJs(vm) as
 * "JsBridge", and runs script strings that arrive on vm.events inside the page. Coin and money
 * values come from AppCacheManager flows, so the header recomposes whenever they emit.
 */
@file:JvmName("GameMainActivityKt")

package com.privador.stargame.feature.game

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.core.base.web.HWebView
import com.privador.stargame.core.commonui.GradientProgressBar
import com.privador.stargame.core.commonui.NavigationAction
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.core.commonui.SpaceWidth
import com.privador.stargame.core.commonui.clickableWithoutRipple
import com.privador.stargame.core.commonui.loadImage
import com.privador.stargame.core.commonui.page.ClickDebounceAction
import com.privador.stargame.core.commonui.roundRippleClickable
import com.privador.stargame.feature.ad.ui.AdUiLambda
import com.privador.stargame.feature.common.data.bean.CommonEventFlow
import com.privador.stargame.feature.common.data.bean.TaskItemModel
import com.privador.stargame.feature.game.vm.GameMainVM
import com.privador.stargame.feature.task.vm.TaskVM
import com.privador.stargame.feature.task.WithdrawBtn
import com.privador.stargame.tools.Utils
import com.privador.stargame.ui.theme.WhiteContent
import com.jalnebex.APP.R
import kotlinx.coroutines.delay

/**
 * Draws a 72dp bar with rounded top corners at the bottom of the given area, with a row of three
 * menu icons over it. Each icon's click handler is a NavigationAction with its own numeric code,
 * remembered per context so recomposition reuses the same handler.
 */
@Composable
fun GameBottomUI(modifier: Modifier) {
    val context = LocalContext.current
    Box(modifier = modifier) {
        // Both gradient stops are the same color, so the bar is a solid fill; only the top corners
        // are rounded.
        Box(
            modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color(0xFF2584F4),
                                Color(0xFF2584F4)
                            )
                        ),
                        RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                    )
                    .align(Alignment.BottomCenter)
        )
        Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 18.dp)
                    .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.mipmap.ic_game_menu_task),
                contentDescription = stringResource(R.string.task_list),
                modifier = Modifier.clickable(
                    onClick = remember(context) {
                        NavigationAction(
                            context,
                            4
                        )
                    },
                )
            )
            Image(
                painter = painterResource(R.mipmap.ic_game_menu_lottery),
                contentDescription = stringResource(R.string.lottery_phone),
                modifier = Modifier.clickable(
                    onClick = remember(context) {
                        NavigationAction(
                            context,
                            1
                        )
                    },
                )
            )
            Image(
                painter = painterResource(R.mipmap.ic_game_menu_me),
                contentDescription = stringResource(R.string.me),
                modifier = Modifier.clickable(
                    onClick = remember(context) {
                        NavigationAction(
                            context,
                            2
                        )
                    },
                )
            )

        }
    }
}

/**
 * Shows one prize marker: a 40dp icon and, just under it, the step's user_progress.target_value
 * formatted with game_level_format. A non-empty icon URL wins; otherwise the first positive reward
 * among coin, money and fragment picks a built-in image. If none applies, the 40dp box stays empty
 * and only the label shows.
 */
@Composable
fun GameLevelPrizeUI(modifier: Modifier, model: TaskItemModel) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.TopStart) {
            val icon = model.icon
            if (null != icon && icon.isNotEmpty())
                loadImage(Modifier.size(40.dp), icon, "")
            else if (model.coin_reward > 0)
                Image(painter = painterResource(R.mipmap.ic_game_coin), "")
            else if (model.money_reward > 0)
                Image(painter = painterResource(R.mipmap.ic_game_package), "")
            else if (model.fragment_reward > 0)
                Image(painter = painterResource(R.mipmap.ic_game_splinter), "")
        }

        // The -4dp offset pulls the label up so it overlaps the bottom of the icon.
        Text(
            modifier = Modifier.offset(y = (-4).dp),
            text = stringResource(
                R.string.game_level_format,
                model.user_progress.target_value.toString()
            ),
            color = WhiteContent,
            fontSize = 10.sp,
            lineHeight = 10.sp,
        )
    }
}

/**
 * Renders the level card: a header row with a link and today's level, then a progress bar with
 * prize markers placed along it. Progress and the bar's target come from the first task in the
 * list. Each marker's position comes from that task's own user_progress.target_value.
 */
@Composable
fun GameLevelUI(vm: TaskVM) {
    val state = vm.gameTaskListFlow.collectAsState().value
    // If the list is null, currentLevel falls back to 0 and only the start marker is drawn.
    val list = state.data as List<TaskItemModel>?
    val currentLevel = list?.firstOrNull()?.user_progress?.progress ?: 0
    val context = LocalContext.current
    Column(
        modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 13.dp)
                .height(102.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color(0xFF1AC2FF),
                            Color(0xFF42A9FF)
                        )
                    ),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(R.mipmap.ic_game_phone), contentDescription = "Phone")
            SpaceWidth(4.dp)
            // Only the text is clickable, not the phone icon or arrow beside it; the handler is a
            // NavigationAction with code 3.
            Text(
                modifier = Modifier.clickableWithoutRipple(
                    remember(context) {
                        NavigationAction(
                            context,
                            3
                        )
                    }
                ),
                text = stringResource(R.string.game_replace_phone),
                color = WhiteContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 14.sp,
            )
            Image(
                painter = painterResource(R.mipmap.ic_arrow_right),
                contentDescription = "Phone",
                colorFilter = ColorFilter.tint(Color.White)
            )
            Spacer(modifier = Modifier.weight(1f))
            // Shows the next level, one above the stored progress: a progress of 4 displays 5.
            Text(
                text = stringResource(R.string.game_today_level, (currentLevel + 1).toString()),
                color = WhiteContent,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 12.sp,
            )
        }
        SpaceHeight(6.dp)

        BoxWithConstraints(
            modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Color(0x604563C8), RoundedCornerShape(12.dp))
        ) {
            // The 40dp removed matches the 20dp horizontal padding on each side, so marker offsets
            // span the same width as the bar.
            val rowWidth = this.maxWidth - 40.dp
            // A missing or zero target counts as 20, so the bar and the icons never divide by zero.
            val target = list?.firstOrNull()?.target_value?.takeIf { it > 0 } ?: 20
            // Fill fraction is progress over target: progress 5 with target 20 gives 0.25.
            GradientProgressBar(
                progress = currentLevel.toFloat() / target,
                modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .height(10.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .align(Alignment.CenterStart),
                color = Color(0xFF1A63A7),
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFFFDE183),
                        Color(0xFFFFC15E)
                    )
                )
            )
            // The markers share one Box, so their offsets are all measured from the bar's left
            // end.
            Box(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .align(Alignment.BottomCenter)
            ) {
                // Fixed marker at the start of the bar; the -20dp offset centres its 40dp icon on
                // x = 0.
                GameLevelPrizeUI(Modifier.offset(x = (-20).dp), TaskItemModel(target_value = 0))
                list?.forEach {
                    // Offset is the step's share of the target times rowWidth, minus 20dp to
                    // centre the icon. For example, rowWidth 300dp, target 20 and a step value of
                    // 10 give 150dp - 20dp = 130dp.
                    GameLevelPrizeUI(
                        Modifier.offset(x = (it.user_progress.target_value.toFloat() / target * rowWidth) - 20.dp),
                        it
                    )
                }
            }
        }

    }
}

/**
 * Lays out the home screen. The sign-in icon is pinned top-end over a Column holding two balance
 * buttons, the music toggle, the level card and the bottom menu. Sign-in clicks go through
 * ClickDebounceAction with argument 3, remembered per onSignClick.
 */
@Composable
fun GameMainScreen(
    gameVm: GameMainVM,
    taskVm: TaskVM,
    onSignClick: () -> Unit,
    onWithdrawClick: () -> Unit
) {
    Box(Modifier
            .fillMaxSize()
            .statusBarsPadding()) {
        Image(painter = painterResource(R.mipmap.ic_me_sign),
            contentDescription = stringResource(R.string.to_sign),
            modifier = Modifier
                    .padding(top = 52.dp, end = 16.dp)
                    .align(Alignment.TopEnd).clickableWithoutRipple(onClick = remember(onSignClick) { ClickDebounceAction(onSignClick, 3) })
        )
        Column(modifier = Modifier) {
            Spacer(modifier = Modifier.height(18.dp))
            Row() {
                Spacer(modifier = Modifier.width(13.dp))
                // Both buttons call the same onWithdrawClick; the first gets the coin count as
                // plain text and the second gets the money value passed through
                // Utils.formatAmount.
                WithdrawBtn(
                    Modifier,
                    true,
                    AppCacheManager.coinFlow.collectAsState().value.toString(),
                    onWithdrawClick
                )
                Spacer(modifier = Modifier.width(8.dp))
                WithdrawBtn(
                    Modifier,
                    false,
                    Utils.formatAmount(AppCacheManager.moneyFlow.collectAsState().value),
                    onWithdrawClick
                )
            }
            Spacer(modifier = Modifier.height(21.dp))
            // The collected State object itself is passed to GameActionFunction, so the handler
            // can read the current value when clicked. The icon swaps between the open and closed
            // images as the flow emits.
            val musicEnable = gameVm.musicEnabledFlow.collectAsState()
            Image(
                painter = painterResource(if (musicEnable.value) R.mipmap.ic_game_music_open else R.mipmap.ic_game_music_close),
                contentDescription = "Music open",
                modifier = Modifier
                        .padding(start = 13.dp)
                        .size(36.dp)
                        .roundRippleClickable(onClick = remember(gameVm, musicEnable) { GameActionFunction(0, gameVm, musicEnable) })
            )
            Spacer(modifier = Modifier.height(21.dp))
            GameLevelUI(taskVm)
            Spacer(modifier = Modifier.height(12.dp))
            // weight(1f) gives the menu all the height left in the Column, which puts its
            // bottom-aligned bar at the bottom of the screen.
            GameBottomUI(Modifier
                    .fillMaxWidth()
                    .weight(1f))
        }

    }
}

/**
 * Hosts the web game in an HWebView, shown as a 13dp-inset, nearly square view. The view is built
 * once per composition. The page is loaded after a short delay, and each new vm event with a new
 * key is run in the page as JavaScript.
 */
@Composable
fun GameWebUI(vm: GameMainVM) {
    val context = LocalContext.current
    // The view has a transparent background, fills its parent, and exposes GameJs(vm) to page
    // scripts as "JsBridge". The bridge is added before any URL loads, so the page can use it from
    // its first script.
    val webView = remember {
        HWebView(context).apply {
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addJavascriptInterface(GameJs(vm), "JsBridge")
        }
    }
    val initState = remember { mutableStateOf(false) }
    // The 300ms wait runs before the first load. initState is remembered with the WebView, so the
    // page loads at most once for a given WebView instance.
    LaunchedEffect(Unit) {
        delay(300)
        if (!initState.value) { // 防止重复加载
            webView.loadUrl("file:///android_asset/web-mobile/index.html")
            initState.value = true
        }
    }
    val event = vm.events.collectAsState(CommonEventFlow(""))
    // Keyed on the event key, so a new key runs its data once. A later event with the same key as
    // the previous one does not rerun.
    LaunchedEffect(event.value.key) {
        val data = event.value.data
        // Null or empty data is skipped, so the initial placeholder event runs no script.
        if (!data.isNullOrEmpty())
            webView.evaluateJavascript(data, null)
    }
    // Width divided by height, so the view is slightly taller than wide: a 360dp width gives about
    // 361dp height.
    val ratio = 0.99734044f
    // The factory is remembered per webView, so AndroidView always receives the same view
    // instance; it is wrapped in AdUiLambda with argument 2.
    AndroidView(
        factory = remember(webView) { AdUiLambda<HWebView>(webView, 2) },
        modifier = Modifier
                .padding(horizontal = 13.dp)
                .fillMaxWidth()
                .aspectRatio(ratio)
    )
}
