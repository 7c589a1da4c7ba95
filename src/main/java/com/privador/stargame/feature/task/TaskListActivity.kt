/*
 * Hosts the task list screen and layers three popups over it: sign result, reward and red package
 * rain check. Each popup is shown only while its view model's state flow holds a non-null value.
 * createObserver wires the view models together. A closed rewarded ad is routed to one of three
 * claims by `rewardType`, and successful sign or rain rewards are passed to `showRewardWindow` on
 * the screen's TaskVM, which fills the flow that shows the reward popup. The task list is reloaded
 * on every resume.
 */
package com.privador.stargame.feature.task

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
import com.privador.stargame.feature.main.vm.RedPackageRainVM
import com.privador.stargame.feature.main.window.PackageRainWindow
import com.privador.stargame.feature.main.window.RewardWindow
import com.privador.stargame.feature.me.vm.MeVM
import com.privador.stargame.feature.task.vm.SignVM
import com.privador.stargame.feature.task.vm.TaskVM
import com.privador.stargame.feature.task.window.SignMainWindow

import kotlinx.coroutines.launch

class TaskListActivity : BaseActivity<TaskVM>() {

    val adAppVm by viewModels<AdAppVM>()
    val signVm by viewModels<SignVM>()
    private val meVm by viewModels<MeVM>()

    val redPackageRainVm by viewModels<RedPackageRainVM>()


    companion object {
        // Adds no flags or extras, so the activity starts with no arguments.
        fun startActivity(context: Context) {
            val intent = Intent(context, TaskListActivity::class.java)
            context.startActivity(intent)
        }
    }

    @Composable
    override fun SetScreen() {
        val viewModel = getViewModel()
        // Each TaskListAction is wrapped in `remember`, so the same instance survives
        // recomposition; the integer passed differs per call site, from 0 to 5.
        StarTaskListScreen(
            viewModel,
            adAppVm,
            signVm,
            remember { TaskListAction(this, 0) }
        )
        LoadingControl(adAppVm)
        // `collectAsState` makes SetScreen recompose whenever the sign result changes, so the
        // popup appears on a non-null value and disappears once it becomes null again.
        val signResult = signVm.signResultFlow.collectAsState()
        if (signResult.value != null) {
            SignMainWindow(
                signResult.value!!,
                remember { TaskListAction(this, 1) },
                remember { TaskListAction(this, 2) }
            )
        }
        val rewardWindow = viewModel.rewardWindowFlow.collectAsState()
        if (rewardWindow.value != null) {
            RewardWindow(
                adAppVm,
                meVm,
                remember { TaskListAction(this, 3) },
                rewardWindow.value!!
            )
        }
        val openCheckModel = redPackageRainVm.openCheckStateFlow.collectAsState()
        if (openCheckModel.value != null) {
            PackageRainWindow(
                openCheckModel.value!!,
                remember { TaskListAction(this, 4) },
                remember { TaskListAction(this, 5) }
            )
        }
        // Keyed on `Unit`, so the red package rain check runs once when SetScreen enters
        // composition, not on each recomposition.
        LaunchedEffect(Unit) {
            redPackageRainVm.checkRedPackageOpen()
        }
    }

    override fun createObserver() {
        observeToastEvents(signVm)
        observeToastEvents(adAppVm)
        // Every collector is launched in `lifecycleScope`, so it stops when the activity is
        // destroyed; `rewardType` values other than 3, 4 and 5 drop the event.
        lifecycleScope.launch {
            adAppVm.rewardCloseFlow.collect {
                // 3: sign reward, 4: task reward, 5: red package rain reward
                when (adAppVm.rewardType) {
                    3 -> {
                        signVm.sign(it)
                    }

                    4 -> {
                        getViewModel().completeWatchVideoTask(it)
                    }

                    5 -> {
                        redPackageRainVm.getRedPackageRainReward(it)
                    }
                }
            }
        }
        lifecycleScope.launch {
            signVm.signUiEventsFlow.collect {
                // A successful event whose data is null, or whose `reward` is null, changes
                // nothing on screen.
                if (it.isSuccess()) {
                    (it.data as SignResult?)?.let {
                        it.reward?.let {
                            // The sign result is cleared first, so the sign popup closes before
                            // the reward popup, built from `actual_coin` and `actual_amount`, is
                            // shown in its place.
                            signVm.clearSignResult()
                            getViewModel().showRewardWindow(
                                TaskRewardedWindowModel().apply {
                                    setSignReward()
                                    coin = it.actual_coin
                                    money = it.actual_amount
                                }
                            )
                        }
                    }
                } else {
                    // Any failed sign event is shown only as a toast of its error message.
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        }
        lifecycleScope.launch {
            redPackageRainVm.rewardEventsFlow.collect {
                // A null emission is skipped, so no empty reward popup is shown.
                it?.let {
                    getViewModel().showRewardWindow(
                        TaskRewardedWindowModel(it.actual_coin, it.actual_amount)
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on the first start and after returning from any other screen, so task states
        // are refreshed each time.
        getViewModel().getTaskList()
    }


}
