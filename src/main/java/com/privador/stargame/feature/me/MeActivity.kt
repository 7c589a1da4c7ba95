package com.privador.stargame.feature.me

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.core.base.LoadingControl
import com.privador.stargame.core.util.toast.ToastUtil
import com.privador.stargame.feature.ad.vm.AdAppVM
import com.privador.stargame.feature.common.data.bean.SignResult
import com.privador.stargame.feature.common.data.bean.TaskRewardedWindowModel
import com.privador.stargame.feature.main.vm.RedPackageRainVM
import com.privador.stargame.feature.main.window.PackageRainWindow
import com.privador.stargame.feature.main.window.RewardWindow
import com.privador.stargame.feature.me.vm.MeVM
import com.privador.stargame.feature.task.vm.SignVM
import com.privador.stargame.feature.task.vm.TaskVM
import com.privador.stargame.feature.task.window.SignMainWindow
import kotlinx.coroutines.launch

class MeActivity : BaseActivity<MeVM>() {
    companion object {
        fun startActivity(context: Context){
            context.startActivity(Intent(context,MeActivity::class.java))
        }
    }

    val adAppVM by viewModels<AdAppVM>()

    val taskVM by viewModels<TaskVM>()

    val signVM by viewModels<SignVM>()

    val redPackageRainVM by viewModels<RedPackageRainVM>()


    @Composable
    override fun SetScreen() {
        drawScreen(viewModel,adAppVM,MeActivityAction(this, 0))

        LoadingControl(adAppVM)

        // Each window is shown only while its flow holds a non-null value.
        val signUiState by signVM.signResultFlow.collectAsState()
        signUiState?.let {
            SignMainWindow(
                it,
                MeActivityAction(this, 1),
                MeActivityAction(this, 2)
            )
        }

        val rewardWindowModel by taskVM.rewardWindowFlow.collectAsState()
        rewardWindowModel?.let {
            RewardWindow(adAppVM,viewModel, MeActivityAction(this, 3),it)
        }

        val redPackageRainOpenState by redPackageRainVM.openCheckStateFlow.collectAsState()
        redPackageRainOpenState?.let {
            PackageRainWindow(
                it,
                MeActivityAction(this, 4),
                MeActivityAction(this, 5)
            )
        }


        // Keyed on Unit, this runs once when SetScreen enters composition, not on each
        // recomposition; the wallet is refreshed separately on every resume.
        LaunchedEffect(Unit) {
            observeToastEvents(taskVM)
            observeToastEvents(signVM)
            observeToastEvents(adAppVM)

            viewModel.getMeInfo()

            redPackageRainVM.checkRedPackageOpen()
        }

    }


    override fun initData() {

        // Each collect suspends until lifecycleScope is cancelled, so every flow needs its own
        // launch or later collectors would never start.
        lifecycleScope.launch {
            adAppVM.rewardCloseFlow.collect {
                // hand the closed rewarded ad over to the feature that requested it
                when(adAppVM.rewardType) {
                    // Any other rewardType is ignored by this screen.
                    3 -> signVM.sign(it)
                    5 -> redPackageRainVM.fetchRedPackageRainReward(it)
                }
            }
        }

        lifecycleScope.launch {
            signVM.signUiEventsFlow.collect {
                if (it.isSuccess()) {
                    // A result that is not a SignResult, or has no reward, ends here silently: no
                    // toast, and the sign window stays open.
                    val signResult = it.data as SignResult? ?: return@collect
                    val signReward = signResult.reward ?: return@collect
                    // Clearing the sign result empties signResultFlow, which closes SignMainWindow
                    // before the reward window opens.
                    signVM.clearSignResult()

                    taskVM.showRewardWindow(TaskRewardedWindowModel().apply {
                        setSignReward()
                        coin = signReward.actual_coin
                        money = signReward.actual_amount
                    })
                } else {
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        }

        lifecycleScope.launch {
            redPackageRainVM.rewardEventsFlow.collect {
                // Null emissions are skipped and open no reward window.
                it?.let { reward ->
                    taskVM.showRewardWindow(TaskRewardedWindowModel(
                        coin = reward.actual_coin,
                        money = reward.actual_amount
                    ))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getWallet()
    }
}
