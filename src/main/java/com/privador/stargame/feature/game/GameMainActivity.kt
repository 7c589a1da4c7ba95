/*
 * Hosts the game screen: an activity that shows a header screen, a web game area below it and a
 * set of popup windows, each shown while its view-model state flow holds a non-null or true value.
 * createObserver collects one-shot events from the sign, ad and red-package-rain view models and
 * turns them into reward windows, toasts or follow-up calls. SetScreen collects the state flows
 * and builds each window, passing GameMainActionCallback instances made with action codes 0 to 8.
 * Back presses move the task to the background instead of finishing the activity.
 */
package com.privador.stargame.feature.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.privador.stargame.app.StarApp
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.core.base.LoadingControl
import com.privador.stargame.core.util.toast.ToastUtil
import com.privador.stargame.feature.ad.vm.AdAppVM
import com.privador.stargame.feature.common.data.bean.SignResult
import com.privador.stargame.feature.common.data.bean.TaskRewardedWindowModel
import com.privador.stargame.feature.game.vm.GameMainVM
import com.privador.stargame.feature.main.vm.RedPackageRainVM
import com.privador.stargame.feature.main.window.GamePackageWindow
import com.privador.stargame.feature.main.window.PackageRainWindow
import com.privador.stargame.feature.main.window.RewardWindow
import com.privador.stargame.feature.me.vm.MeVM
import com.privador.stargame.feature.task.vm.SignVM
import com.privador.stargame.feature.task.vm.TaskVM
import com.privador.stargame.feature.task.window.SignMainWindow
import kotlinx.coroutines.launch

/**
 * 游戏页面
 */
class GameMainActivity: BaseActivity<GameMainVM>() {

    /**
     * Private, but used in three places: the wallet refresh in onResume, the RewardWindow, and the
     * toast observation started from SetScreen.
     */
    private val meVM: MeVM by viewModels()
    // Public: GameMainActionCallback reaches them through their getters.
    val taskVM: TaskVM by viewModels()
    val adAppVM: AdAppVM by viewModels()
    val signVM: SignVM by viewModels()
    val redPackageRainVM: RedPackageRainVM by viewModels()

    /**
     * Stays false until the first sign window event arrives, so a resume before that event skips
     * the red-package-rain check in onResume.
     */
    private var needsRefresh = false

    companion object {

        /**
         * Builds an explicit intent with no extras; the screen loads its own data from the
         * launched effect in SetScreen.
         */
        fun startActivity(context: Context) {
            val starter = Intent(context, GameMainActivity::class.java)
            context.startActivity(starter)
        }

    }

    // 返回键只把任务移到后台，不关闭页面
    private val onBackPressedCallback by lazy {
        // Enabled from construction, so it takes every back press while registered, and
        // moveTaskToBack(true) keeps this activity and its web game alive.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        }
    }

    override fun createObserver() {

        // Each collector needs its own coroutine because collect never returns; lifecycleScope
        // cancels all four when the activity is destroyed.
        lifecycleScope.launch {
            signVM.showWindowEventsFlow.collect {
                // Setting the flag before the first check makes every later onResume repeat the
                // check, for example after returning from an ad.
                needsRefresh = true
                redPackageRainVM.checkRedPackageOpen()
            }
        }

        lifecycleScope.launch {
            adAppVM.rewardCloseFlow.collect {
                // rewardType holds the code passed to the most recent loadRewardVideo call: 1 skips
                // the game, 3 doubles the sign-in reward, 5 doubles the red-package-rain reward.
                // Any other code is ignored.
                when (adAppVM.rewardType) {
                    1 -> {
                        // 跳过
                        viewModel.gameOverState.value = false
                        // The value emitted by rewardCloseFlow is forwarded unchanged to each
                        // reward call below.
                        taskVM.completeGameTask(it)
                    }

                    3 -> {
                        // 签到翻倍
                        signVM.sign(it)
                    }
                    5 -> {
                        redPackageRainVM.getRedPackageRainReward(it)
                    }
                }
            }
        }

        lifecycleScope.launch {
            signVM.signUiEventsFlow.collect {
                if (it.isSuccess()) {
                    // These elvis returns end only this emission, not the collection; if the data
                    // or its reward is null, no window is shown and the sign result is not
                    // cleared.
                    val signResult = it.data as SignResult? ?: return@collect
                    val reward = signResult.reward ?: return@collect
                    signVM.clearSignResult()
                    val rewardedWindowModel = TaskRewardedWindowModel()
                    rewardedWindowModel.setSignReward()
                    rewardedWindowModel.coin = reward.actual_coin
                    rewardedWindowModel.money = reward.actual_amount
                    taskVM.showRewardWindow(rewardedWindowModel)
                } else {
                    // Any unsuccessful event shows its errorMsg as a toast.
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        }
        lifecycleScope.launch {
            redPackageRainVM.rewardEventsFlow.collect {
                // Null emissions are skipped; a non-null reward builds the window model from its
                // actual coin and amount.
                if (it != null) {
                    val rewardedWindowModel = TaskRewardedWindowModel(it.actual_coin, it.actual_amount)
                    taskVM.showRewardWindow(rewardedWindowModel)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added after super.onCreate and removed explicitly in onDestroy.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        // Started once for each creation of the activity, not on each resume.
        adAppVM.startInterstitialLoop()
    }

    override fun onDestroy() {
        onBackPressedCallback.remove()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the background.
        meVM.getWallet()
        // 在子进程中,不需要检查红包雨状态
        if (!StarApp.isAdProcess && needsRefresh) {
            redPackageRainVM.checkRedPackageOpen()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    @Composable
    override fun SetScreen() {
        // The sign icon opens the check-in window, the wallet pills open the withdraw screen.
        GameMainScreen(viewModel, taskVM, GameMainActionCallback(this, 0), GameMainActionCallback(this, 1))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Pushes the game area 244 dp below the status bar inset.
            Spacer(modifier = Modifier.height(244.dp))
            // Inspection mode is true in Compose previews, so the web game is left out there.
            if (!LocalInspectionMode.current) {
                GameWebUI(viewModel)
            }
        }

        // Compared with true so that both null and false hide the package window.
        val gameOverState by viewModel.gameOverFlow.collectAsState()
        if (gameOverState == true) {
            // 观看广告跳过游戏: opening the package plays reward video 1. Closing only resets the
            // flag; the reward-ad path resets it the same way when type 1 closes.
            GamePackageWindow(GameMainActionCallback(this, 2), GameMainActionCallback(this, 3))
            // Once per game over, not on every recomposition.
            LaunchedEffect(Unit) {
                // Keyed on Unit inside the if, so it runs when the branch enters composition and
                // again only after the branch has left and come back.
                viewModel.gameNextNotify()
            }
        }

        // 签到成功后显示提示窗口
        val signResult by signVM.signResultFlow.collectAsState()
        // The window stays up while signResultFlow holds a result.
        signResult?.let {
            // (sign, watch reward video 3 to sign, dismiss)
            SignMainWindow(it, GameMainActionCallback(this, 4), GameMainActionCallback(this, 5))
        }

        val rewardWindowModel by taskVM.rewardWindowFlow.collectAsState()
        rewardWindowModel?.let {
            RewardWindow(
                adVM = adAppVM,
                meVM = meVM,
                onDismiss = GameMainActionCallback(this, 6),
                model = it
            )
        }

        val openCheckState by redPackageRainVM.openCheckStateFlow.collectAsState()
        openCheckState?.let {
            PackageRainWindow(
                model = it,
                onDismiss = GameMainActionCallback(this, 7),
                openPackageClick = GameMainActionCallback(this, 8)
            )
        }

        // Loading control is tied to adAppVM.
        LoadingControl(adAppVM)

        // Keyed on Unit, so it runs once when SetScreen first composes; the steps inside run in
        // order within one coroutine.
        LaunchedEffect(Unit) {
            observeToastEvents(meVM)
            observeToastEvents(signVM)
            observeToastEvents(adAppVM)
            observeToastEvents(taskVM)
            signVM.autoSignShowWindow()
            taskVM.getGameTaskList()
        }

    }

}
