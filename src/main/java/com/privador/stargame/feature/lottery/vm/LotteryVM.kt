/*
 * Holds lottery screen state: the wheel config, the wheel's target angle and one-shot reward
 * events. loadLotteryConfig and drawLottery send requests whose results go to LotteryVMCallback,
 * which writes these flows. The callback is keyed by an int: 1 and 2 for config success and error,
 * 0 and 3 for draw success and error.
 */
package com.privador.stargame.feature.lottery.vm

import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.core.util.http.sendHttp
import com.privador.stargame.feature.common.data.mCommonApi
import com.privador.stargame.feature.common.data.bean.LotteryConfig
import com.privador.stargame.feature.common.data.bean.TaskRewardedWindowModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class LotteryVM : BaseVM() {
    /**
     * LotteryVMCallback writes this directly.
     */
    val configState =
        MutableStateFlow(LotteryConfig())
    val config: StateFlow<LotteryConfig> = configState.asStateFlow()
    /**
     * Starts at 90, the same resting angle the callback returns to after a spin.
     */
    val wheelAngleState = MutableStateFlow(90f)
    val wheelAngle: StateFlow<Float> = wheelAngleState
    /**
     * No replay: a new collector, such as the screen after a configuration change, gets only
     * rewards drawn from then on.
     */
    val mutableRewardEvents =
        MutableSharedFlow<TaskRewardedWindowModel>(
            replay = 0
        )
    val rewardEvents: SharedFlow<TaskRewardedWindowModel> =
        mutableRewardEvents.asSharedFlow()

    fun loadLotteryConfig() {
        sendHttp(
            block = { mCommonApi.lotteryConfig() },
            onSuccess = LotteryVMCallback(this, 1),
            onError = LotteryVMCallback(this, 2)
        )
    }

    fun drawLottery() {
        val config = configState.value
        // Only an empty wheel list skips the request; a null list still sends it.
        if(config.wheel_data?.isEmpty() == true){
            return
        }
        sendHttp(
            block = { mCommonApi.lottery() },
            onSuccess = LotteryVMCallback(this, 0),
            onError = LotteryVMCallback(this, 3)
        )
    }

    companion object {
    }
}
