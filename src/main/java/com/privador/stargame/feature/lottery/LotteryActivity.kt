/*
 * Builds the lottery screen and wires up the view models it shares with the sign, reward and
 * red-package windows. SetScreen draws the main screen, shows each window only while its view
 * model's flow holds a non-null value, and triggers the first loads once. createObserver reacts to
 * results: a closed reward ad leads to a draw, a sign or a red-package claim. Lottery, sign and
 * red-package rewards all end in taskVm.showRewardWindow, which fills the flow behind the reward
 * window.
 */
package com.privador.stargame.feature.lottery

import android.content.Context
import android.content.Intent

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope

import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.core.base.LoadingControl
import com.privador.stargame.core.util.toast.ToastUtil
import com.privador.stargame.feature.ad.vm.AdAppVM
import com.privador.stargame.feature.common.data.bean.SignResult
import com.privador.stargame.feature.common.data.bean.TaskRewardedWindowModel
import com.privador.stargame.feature.lottery.vm.LotteryVM
import com.privador.stargame.feature.main.vm.RedPackageRainVM
import com.privador.stargame.feature.main.window.PackageRainWindow
import com.privador.stargame.feature.main.window.RewardWindow
import com.privador.stargame.feature.me.vm.MeVM
import com.privador.stargame.feature.me.vm.SplinterVM
import com.privador.stargame.feature.task.vm.SignVM
import com.privador.stargame.feature.task.vm.TaskVM
import com.privador.stargame.feature.task.window.SignMainWindow

import kotlinx.coroutines.launch

class LotteryActivity : BaseActivity<LotteryVM>() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LotteryActivity::class.java))
        }
    }

    /**
     * These view models are scoped to the activity, so the composables and the observers below
     * work with the same instances.
     */
    val adAppVm: AdAppVM by viewModels()
    val signVm: SignVM by viewModels()
    val taskVm: TaskVM by viewModels()
    private val splinterVm: SplinterVM by viewModels()
    private val meVm: MeVM by viewModels()
    val redPackageRainVm: RedPackageRainVM by viewModels()

    @Composable
    override fun SetScreen() {
        val vm = getViewModel()
        StarLotteryScreen(
            vm,
            adAppVm,
            signVm,
            splinterVm,
            remember { LotteryActions(this, 0) },
        )
        LoadingControl(adAppVm)
        // collectAsState recomposes whenever the flow changes, and a null value leaves the sign
        // window out.
        signVm.signResultFlow.collectAsState().value?.let {
            SignMainWindow(it, remember { LotteryActions(this, 1) }, remember { LotteryActions(this, 2) })
        }

        taskVm.rewardWindowFlow.collectAsState().value?.let {
            RewardWindow(adAppVm, meVm, remember { LotteryActions(this, 3) }, it)
        }

        redPackageRainVm.openCheckStateFlow.collectAsState().value?.let {
            PackageRainWindow(
                it,
                remember { LotteryActions(this, 4) },
                remember { LotteryActions(this, 5) }
            )
        }

        // Because it is keyed on Unit, this block runs once when the screen first enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            observeToastEvents(signVm)
            observeToastEvents(splinterVm)
            observeToastEvents(adAppVm)
            getViewModel().loadLotteryConfig()
            signVm.getSignModel()
            splinterVm.loadPrizeConfig()

            redPackageRainVm.checkRedPackageOpen()
        }
    }


    override fun createObserver() {
        // Each collector runs in its own coroutine because collect suspends while its flow is
        // active, so collectors placed in one coroutine would start only after the previous flow
        // completes.
        lifecycleScope.launch {
            // A reward ad was closed: continue with whatever it was shown for
            adAppVm.rewardCloseFlow.collect {
                // rewardType is shared by every reward ad on this screen and is set when an ad is
                // shown (2 from the wheel, 3 from the sign window, 5 from the red-package window).
                // The last value set decides the follow-up. Any other value is ignored.
                when (adAppVm.rewardType) {
                    2 -> {
                        getViewModel().drawLottery()
                    }

                    3 -> {
                        signVm.sign(it)
                    }

                    5 -> {

                        redPackageRainVm.getRedPackageRainReward(it)
                    }
                }
            }


        }


        lifecycleScope.launch {
            getViewModel().rewardEvents.collect {
                taskVm.showRewardWindow(it)
            }
        }

        lifecycleScope.launch {
            signVm.signUiEventsFlow.collect {
                if (it.isSuccess()) {
                    // Clearing the sign result before the reward check closes the sign window even
                    // when the result carries no reward.
                    signVm.clearSignResult()
                    val reward = (it.data as SignResult?)?.reward ?: return@collect
                    signVm.clearSignResult()
                    val model = TaskRewardedWindowModel()
                    // For example, a reward with actual_coin 100 shows a sign-reward window with
                    // coin 100 and money taken from actual_amount.
                    model.setSignReward()
                    model.coin = reward.actual_coin
                    model.money = reward.actual_amount
                    taskVm.showRewardWindow(model)
                } else {
                    // A failed sign only shows its error message and opens no reward window.
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        }

        lifecycleScope.launch {
            redPackageRainVm.rewardEventsFlow.collect {
                // Null reward events are skipped, so no window appears for them.
                if (it != null) {
                    taskVm.showRewardWindow(
                        TaskRewardedWindowModel(
                            it.actual_coin,
                            it.actual_amount
                        )
                    )
                }
            }
        }
    }
}
