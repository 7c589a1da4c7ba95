/*
 * Holds composable lambdas for the lottery screen as fields of one object, so each lambda is built
 * once and reused. backIcon draws the back arrow tinted white and sized to the title bar height.
 * prizeItem shows a prize through LotteryPanelItemUI and ignores its Boolean argument.
 * lotteryScreen builds StarLotteryScreen from new view model objects and a remembered empty
 * callback.
 */
package com.privador.stargame.feature.lottery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.privador.stargame.core.commonui.TitleBarHeight
import com.privador.stargame.feature.ad.vm.AdAppVM
import com.privador.stargame.feature.common.data.bean.LotteryPrize
import com.privador.stargame.feature.lottery.vm.LotteryVM
import com.privador.stargame.feature.me.vm.SplinterVM
import com.privador.stargame.feature.task.vm.SignVM
import com.jalnebex.APP.R

internal object ComposableSingletonsLotteryActivity {
    // 白色返回图标
    @JvmField
    val backIcon: @Composable () -> Unit = {
        Image(painter = painterResource(R.mipmap.icon_back), contentDescription = "Back", modifier = Modifier.height(TitleBarHeight).width(TitleBarHeight).padding(top = 15.dp, bottom = 15.dp), colorFilter = ColorFilter.tint(Color.White))
    }

    // 奖品列表项
    @JvmField
    val prizeItem: @Composable (LotteryPrize, Boolean) -> Unit = { item, _ ->
        LotteryPanelItemUI(item)
    }

    /**
     * Every run of this lambda constructs new LotteryVM, AdAppVM, SignVM and SplinterVM objects
     * directly; only the empty callback is kept across recompositions by remember.
     */
    @JvmField
    val lotteryScreen: @Composable () -> Unit = {
        StarLotteryScreen(LotteryVM(), AdAppVM(), SignVM(), SplinterVM(), remember { {} })
    }
}
