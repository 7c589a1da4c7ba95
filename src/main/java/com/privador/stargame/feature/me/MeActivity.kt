/*
 * Builds the personal page and manages the popups shown over it. MeActivity composes MeScreen,
 * which holds a profile card with balances, a three-column menu grid and a feed ad. The sign-in,
 * reward and red-package-rain windows are layered on top while their view-model flows hold a
 * non-null value. initData links the view models: a closed rewarded ad is routed by
 * adAppVM.rewardType, and successful sign-in or rain rewards become a TaskRewardedWindowModel
 * passed to taskVM.showRewardWindow, which feeds the reward window. Balances come from
 * AppCacheManager flows, not from MeVM, and the wallet is refreshed on every onResume.
 */
package com.privador.stargame.feature.me

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.lifecycle.lifecycleScope
import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.core.base.LoadingControl
import com.privador.stargame.core.commonui.CommonTitleBar
import com.privador.stargame.core.commonui.NavigationAction
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.core.commonui.SpaceWidth
import com.privador.stargame.core.commonui.clickableWithoutRipple
import com.privador.stargame.core.commonui.loadImage
import com.privador.stargame.core.commonui.verticalScrollSave
import com.privador.stargame.core.util.ScreenAdapter
import com.privador.stargame.core.util.ViewUtil
import com.privador.stargame.core.util.toast.ToastUtil
import com.privador.stargame.feature.ad.ui.AdFeedUI
import com.privador.stargame.feature.ad.ui.AdUiLambda
import com.privador.stargame.feature.ad.vm.AdAppVM
import com.privador.stargame.feature.common.data.bean.MeMenuItem
import com.privador.stargame.feature.common.data.bean.SignModel
import com.privador.stargame.feature.common.data.bean.SignResult
import com.privador.stargame.feature.common.data.bean.TaskRewardedWindowModel
import com.privador.stargame.feature.common.data.bean.UserDetailModel
import com.privador.stargame.feature.main.vm.RedPackageRainVM
import com.privador.stargame.feature.main.window.PackageRainWindow
import com.privador.stargame.feature.main.window.RewardWindow
import com.privador.stargame.feature.me.vm.MeVM
import com.privador.stargame.feature.task.vm.SignVM
import com.privador.stargame.feature.task.vm.TaskVM
import com.privador.stargame.feature.task.window.SignMainWindow
import com.privador.stargame.tools.Utils
import com.privador.stargame.ui.theme.BlackColor
import com.privador.stargame.ui.theme.DarkSlate
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.PaleCream
import com.privador.stargame.ui.theme.DeepOrange
import com.privador.stargame.ui.theme.LightOrange
import com.privador.stargame.ui.theme.CoralPink
import com.privador.stargame.ui.theme.WarmRed
import com.privador.stargame.ui.theme.WhiteContent
import kotlinx.coroutines.launch
import com.jalnebex.APP.R

class MeActivity : BaseActivity<MeVM>() {
    companion object {
        /**
         * Uses a plain explicit Intent with no extras or flags, so the screen takes no arguments
         * and loads its own data once composed.
         */
        fun startActivity(context: Context){
            context.startActivity(Intent(context,MeActivity::class.java))
        }
    }

    /**
     * Activity-scoped view models from viewModels(), so each survives configuration changes and is
     * shared by everything composed in SetScreen and by the collectors in initData.
     */
    val adAppVM by viewModels<AdAppVM>()

    val taskVM by viewModels<TaskVM>()

    val signVM by viewModels<SignVM>()

    val redPackageRainVM by viewModels<RedPackageRainVM>()


    @Composable
    override fun SetScreen() {
        // MeActivityAction is built with this activity and an index; index 0 is used for the sign
        // icon, and 1 to 5 are passed to the popup windows below.
        MeScreen(viewModel,adAppVM,MeActivityAction(this, 0))

        LoadingControl(adAppVM)

        // The sign-in window stays composed only while signResultFlow holds a value; after a
        // successful sign with a reward, initData calls signVM.clearSignResult before the reward
        // window is requested.
        val signUiState by signVM.signResultFlow.collectAsState()
        signUiState?.let {
            SignMainWindow(
                it as SignModel,
                MeActivityAction(this, 1),
                MeActivityAction(this, 2)
            )
        }

        // The reward window follows the same rule; its model comes from taskVM.showRewardWindow,
        // which initData calls after sign-in and rain rewards.
        val rewardWindowModel by taskVM.rewardWindowFlow.collectAsState()
        rewardWindowModel?.let {
            RewardWindow(adAppVM,viewModel, MeActivityAction(this, 3),it)
        }

        // The rain window depends on openCheckStateFlow, which is refreshed by the
        // checkRedPackageOpen request in the effect below.
        val redPackageRainOpenState by redPackageRainVM.openCheckStateFlow.collectAsState()
        redPackageRainOpenState?.let {
            PackageRainWindow(
                it,
                MeActivityAction(this, 4),
                MeActivityAction(this, 5)
            )
        }


        // Keyed on Unit, so this runs once when SetScreen enters composition and is not restarted
        // when the flows above trigger recomposition; toast observation is started before the info
        // load and the rain check.
        LaunchedEffect(Unit) {
            observeToastEvents(taskVM)
            observeToastEvents(signVM)
            observeToastEvents(adAppVM)

            viewModel.getMeInfo()

            redPackageRainVM.checkRedPackageOpen()
        }

    }


    /**
     * Each flow gets its own lifecycleScope coroutine, so the collectors run until the activity is
     * destroyed, including while it is in the background.
     */
    override fun initData() {

        lifecycleScope.launch {
            // Only rewardType 3 and 5 are handled, with the close event passed on; any other value
            // falls through the when without an else branch and is ignored here.
            adAppVM.rewardCloseFlow.collect {
                // hand the closed rewarded ad over to the feature that requested it
                when(adAppVM.rewardType) {
                    3 -> signVM.sign(it)
                    5 -> redPackageRainVM.getRedPackageRainReward(it)
                }
            }
        }

        lifecycleScope.launch {
            signVM.signUiEventsFlow.collect {
                // On success, null data or a null reward ends handling of this event through
                // return@collect, with no window and no toast, while the collector keeps running
                // for later events.
                if (it.isSuccess()) {
                    val signResult = it.data as SignResult? ?: return@collect
                    val signReward = signResult.reward ?: return@collect
                    // The sign result is cleared only on this path; after a failure or missing
                    // data, the sign-in window state is left unchanged.
                    signVM.clearSignResult()

                    // setSignReward marks the model before the granted values are copied, e.g.
                    // actual_coin 100 and actual_amount 0.5 become coin 100 and money 0.5.
                    taskVM.showRewardWindow(TaskRewardedWindowModel().apply {
                        setSignReward()
                        coin = signReward.actual_coin
                        money = signReward.actual_amount
                    })
                } else {
                    // A failure only shows errorMsg; no reward window is opened.
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        }

        lifecycleScope.launch {
            // Null reward events are skipped; unlike sign-in, no setSignReward call is made and
            // nothing on the rain side is cleared before the window is requested.
            redPackageRainVM.rewardEventsFlow.collect {
                it?.let { reward ->
                    taskVM.showRewardWindow(TaskRewardedWindowModel(
                        coin = reward.actual_coin,
                        money = reward.actual_amount
                    ))
                }
            }
        }
    }

    /**
     * Runs on every return to the foreground, not only on first start, so balances refresh after
     * other screens; getMeInfo runs only from the LaunchedEffect in SetScreen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getWallet()
    }
}

/**
 * Three equal-weight columns each read one AppCacheManager state flow, so they update whenever it
 * emits, independent of MeVM; each column's tap goes through NavigationAction with its own index
 * (17, 14, 15).
 */
@Composable
fun MeBalanceUI(){
    var context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth().padding(top = 17.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Column(modifier = Modifier.weight(1f).clickableWithoutRipple(NavigationAction(context, 17)),horizontalAlignment = Alignment.CenterHorizontally) {
            // The fixed 18dp box reserves badge space so the value rows line up across columns;
            // the third column keeps an empty box of the same height for that reason.
            Box(modifier = Modifier.height(18.dp)) {
                // Offset 30dp from the box start, with its bottom-start corner left square, so the
                // badge reads as a tag attached to the value below.
                Text(
                    text = stringResource(R.string.withdraw),
                    modifier = Modifier
                        .padding(start = 30.dp)
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(CoralPink, WarmRed),
                            ),
                            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 10.dp),
                        )
                        .padding(horizontal = 6.dp, vertical = 1.dp),
                    fontSize = 12.sp,
                    color = WhiteContent,
                    fontWeight = FontWeight.Medium,  // 中等加粗
                    lineHeight = 12.sp,
                )

            }


            // Coin is shown with plain toString, with no formatting, unlike the money column.
            var coin = AppCacheManager.coinFlow.collectAsState()
            Text(text = coin.value.toString(), color = BlackColor, fontSize = 20.sp, fontWeight = FontWeight.Medium, modifier = Modifier.align(Alignment.CenterHorizontally))
            SpaceHeight(height = 6.dp)
            Text(text = stringResource(R.string.me_coin), color = DimGrey, fontSize = 12.sp, modifier = Modifier.align(Alignment.CenterHorizontally))
        }
        // Only the first two columns have a divider between them; the third column has none.
        VerticalDivider(modifier = Modifier.height(32.dp).align(Alignment.CenterVertically), thickness = 1.dp, color = PaleCream)
        Column(modifier = Modifier.weight(1f).clickableWithoutRipple(NavigationAction(context, 14)),horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.height(18.dp)) {
                Text(
                    text = stringResource(R.string.withdraw),
                    modifier = Modifier
                        .padding(start = 30.dp)
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(LightOrange, DeepOrange),
                            ),
                            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 10.dp),
                        )
                        .padding(horizontal = 6.dp, vertical = 1.dp),
                    fontSize = 12.sp,
                    color = WhiteContent,
                    fontWeight = FontWeight.Medium,  // 中等加粗
                    lineHeight = 12.sp,
                )

            }

            var money = AppCacheManager.moneyFlow.collectAsState()



            // Money is the only value passed through Utils.formatAmount; the coin and fragment
            // counts are printed raw.
            Text(text = Utils.formatAmount(money.value), color = BlackColor, fontSize = 20.sp, fontWeight = FontWeight.Medium, modifier = Modifier.align(Alignment.CenterHorizontally))
            SpaceHeight(height = 6.dp)
            Text(text = stringResource(R.string.me_package), color = DimGrey, fontSize = 12.sp, modifier = Modifier.align(Alignment.CenterHorizontally))
        }
        Column(modifier = Modifier.weight(1f).clickableWithoutRipple(NavigationAction(context, 15)),horizontalAlignment = Alignment.CenterHorizontally) {
            // An empty spacer box with no badge, kept only to match the other columns' height.
            Box(modifier = Modifier.height(18.dp))
            var count = AppCacheManager.fragmentFlow.collectAsState()

            Text(text = count.value.toString(), color = BlackColor, fontSize = 20.sp, fontWeight = FontWeight.Medium, modifier = Modifier.align(Alignment.CenterHorizontally))
            SpaceHeight(height = 6.dp)
            Text(text = stringResource(R.string.me_splinter_count), color = DimGrey, fontSize = 12.sp, modifier = Modifier.align(Alignment.CenterHorizontally))
        }
    }
}

/**
 * The ad card is composed only while flowAdFlow holds an ad, and the load request is made once per
 * entry into composition.
 */
@Composable
fun MeFeedAdUI(vm: AdAppVM){
    var flowAd = vm.flowAdFlow.collectAsState()
    if (flowAd.value != null) {
        Box(modifier = Modifier.padding(horizontal = 15.dp).background(Color.White, RoundedCornerShape(10.dp)).padding(12.dp)){
            AdFeedUI(modifier = Modifier.fillMaxWidth(), ad = flowAd.value!!)
        }
    }
    var context = LocalContext.current
    LaunchedEffect(Unit) {
        // The 54 matches the horizontal insets of the card: 15dp outer padding on each side plus
        // 12dp inner padding on each side (15+15+12+12), scaled by ScreenAdapter.scale; e.g. at
        // scale 1.0 a 360dp screen gives 306.
        var width = (ViewUtil.screenWidthDp(context) - 54 * ScreenAdapter.scale)
        vm.loadFlowAd(width,0f)
    }
}

@Composable
fun MeInfoUI(model: UserDetailModel){
    // Avatar, nickname and ID sit in a row with a check-info pill, and MeBalanceUI is placed below
    // them inside the same white card.
    var context = LocalContext.current
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 15.dp)
        .background(Color.White, RoundedCornerShape(10.dp))
        .padding(start = 11.dp, top = 18.dp, end = 18.dp, bottom = 20.dp)){
        Row(modifier = Modifier.fillMaxWidth() , verticalAlignment = Alignment.Top)
        {
            //头像
            loadImage(modifier = Modifier.size(50.dp).clip(CircleShape).border(width = 1.dp, color = Color(0xFF6AAEFF), shape = CircleShape), url = model.avatar)
            SpaceWidth(10.dp)
            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                Text(
                    text = model.nick_name,
                    fontSize = 14.sp,
                    color = DarkSlate,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 14.sp,
                )
                SpaceHeight(4.dp)
                // The "ID:" prefix is a literal, not a string resource, so it does not change with
                // the locale.
                Text(
                    text = "ID:"+model.user_code,
                    fontSize = 12.sp,
                    color = DimGrey,
                    lineHeight = 12.sp,
                )

            }
            // The weighted spacer takes the remaining width and pushes the pill to the end edge.
            Spacer(modifier = Modifier.weight(1f))
            // Background and click come before padding in the modifier chain, so both the tinted
            // pill and the tap area include the padding; the tap uses NavigationAction index 16.
            Row(modifier = Modifier.height(21.dp).background(Color(0xFFF2F8FF), RoundedCornerShape(100.dp)).clickableWithoutRipple(NavigationAction(context, 16)).padding(start = 8.dp, end = 4.dp).align(Alignment.CenterVertically), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.check_info),color = DimGrey, fontSize = 12.sp)
                androidx.compose.foundation.Image(
                    painter = painterResource(R.mipmap.ic_arrow_right),
                    contentDescription = "Arrow",
                    modifier = Modifier.size(16.dp)
                )
            }
        }
        MeBalanceUI()
    }
}

@Composable
fun MeMenuItemUI(
    item: MeMenuItem,
    onItemClick:(MeMenuItem)->Unit,
) {
    // The whole column is the tap target, and it passes back the same item so the caller decides
    // the action.
    Column(modifier = Modifier
        .clickableWithoutRipple { onItemClick(item) },horizontalAlignment = Alignment.CenterHorizontally) {
        androidx.compose.foundation.Image(
            painter = painterResource(item.iconRes),
            contentDescription = "Icon",
            modifier = Modifier.size(50.dp)
        )
        SpaceHeight(6.dp)
        Text(text = item.menuName, fontSize = 13.sp, color = BlackColor, lineHeight = 13.sp)
    }

}

@Composable
fun MeMenuUI(menuItems:List<MeMenuItem>,onItemClick:(MeMenuItem)->Unit){
    // The height is fixed at 230dp; after the 54dp vertical padding about two rows of 50dp icons
    // with labels and the 30dp gap fit, so more than six items scroll inside the grid.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .height(230.dp)
            .padding(horizontal = 15.dp)
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(start = 17.dp, top = 29.dp, end = 17.dp, bottom = 25.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalArrangement = Arrangement.spacedBy(17.dp),
    ) {
        // The index is unused, and no key is given, so items are tracked by position.
        itemsIndexed(menuItems) { _, item ->
            MeMenuItemUI(item, onItemClick)
        }
    }
}

@Composable
fun MeScreen(vm: MeVM, adVm: AdAppVM, onSignClick:()->Unit){
    var context = LocalContext.current
    // The title bar and the scrolling content sit in the column, and the sign icon is drawn last
    // in the outer Box so it overlays the top-end corner.
    Box(modifier = Modifier.fillMaxSize()) {
        Column (modifier = Modifier.fillMaxSize() ){
            CommonTitleBar(title = stringResource(R.string.me), background = Color.Transparent)
            Column(modifier = Modifier.fillMaxSize().verticalScrollSave()) {
                //顶部空间
                SpaceHeight(20.dp)
                //用户信息
                val userDetailModel by vm.userDetail.collectAsState()
                MeInfoUI(userDetailModel)
                SpaceHeight(16.dp)
                // The menu is filled from vm.menuItems as it stands during this composition.
                // Clicks go through AdUiLambda, not straight to the view model.
                MeMenuUI(menuItems = vm.menuItems,onItemClick = AdUiLambda(vm,context ))
                SpaceHeight(16.dp)

                // The feed ad is placed after the menu and scrolls with the rest of the page.
                MeFeedAdUI(adVm)

                SpaceHeight(16.dp)

            }

        }
        // statusBarsPadding is applied first, so the 10dp top offset is measured below the status
        // bar; onSignClick is the index-0 action from SetScreen.
        androidx.compose.foundation.Image(
            painter = painterResource(R.mipmap.ic_me_sign), contentDescription = "Sign",
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = 10.dp, end = 16.dp)
                .size(72.dp)
                .clickableWithoutRipple(onSignClick)
                .align(Alignment.TopEnd)
        )
    }

}
