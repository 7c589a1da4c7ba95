/*
 * Dispatches HTTP results for LotteryVM by kind. A draw result spins the wheel to the prize,
 * waits, resets the angle, emits a reward and decrements spin_count, in that order inside one
 * coroutine. A config result replaces the state, and both error kinds show the message as a toast.
 */
package com.privador.stargame.feature.lottery.vm

import androidx.lifecycle.viewModelScope

import com.privador.stargame.core.util.http.error.MyAppException
import com.privador.stargame.feature.common.data.bean.LotteryConfig
import com.privador.stargame.feature.common.data.bean.LotteryResult
import com.privador.stargame.feature.common.data.bean.TaskRewardedWindowModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LotteryVMCallback(
    val vm: LotteryVM,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 ->{
                val result = value as LotteryResult?
                result?.prize?.let { prize ->
                    val config = vm.configState.value
                    val idx =
                        config.wheel_data?.indexOfFirst { it.id == prize.id } ?: 0
                    vm.viewModelScope.launch {
                        val total = config.wheel_data?.size ?: 1

                        // 固定转 5 圈
                        val spins = 360f * 5
                        val segmentAngle = 360f / total

                        val correction = 90f
                        // Example: 8 segments and idx 2 give 1800 + 45 × 2 + 90 = 1980 degrees,
                        // five full turns past that segment's angle.
                        val target = spins + segmentAngle * idx + correction
                        vm.wheelAngleState.emit(target)
                        // The reward event and the spin_count change both wait for these six
                        // seconds.
                        delay(6000)
                        vm.wheelAngleState.emit(90f)
                        val model = TaskRewardedWindowModel()
                        when (prize.type) {
                            // amount is narrowed to Int for coin and fragment but kept as is for
                            // money; other types leave the model at its defaults.
                            1 -> model.coin = prize.amount.toInt()
                            2 -> model.money = prize.amount
                            3 -> model.fragment = prize.amount.toInt()
                        }
                        // With no replay and no buffer, this suspends until current collectors
                        // take the event, and drops it when none are collecting.
                        vm.mutableRewardEvents.emit(model)

                        // UI：spin_count -1
                        vm.configState.update {
                            it.copy(spin_count = it.spin_count - 1)
                        }
                    }
                }
            }

            1 -> {
                val config = value as LotteryConfig?
                config?.let {
                    vm.configState.value = it
                }
            }

            2 -> {
                val error = value as MyAppException
                vm.showToast(error.errorMessage.orEmpty())
            }

            else -> {
                val error = value as MyAppException
                vm.showToast(error.errorMessage.orEmpty())
            }
        }
    }

}
