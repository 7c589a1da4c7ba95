/*
 * Drives the red-packet rain popup. checkRedPackageOpen publishes the server's model on
 * openCheckStateFlow when today_count is above zero, and a reward claim or clearOpenCheck resets
 * it to null. A successful claim is also sent once on rewardEventsFlow.
 */
package com.privador.stargame.feature.main.vm

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.core.util.http.sendHttp
import com.privador.stargame.feature.common.data.bean.RedPacketRainOpenCheckModel
import com.privador.stargame.feature.common.data.bean.RedPacketRainReward
import com.privador.stargame.feature.common.data.mCommonApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RedPackageRainVM : BaseVM() {

    /**
     * Time of the last check that found draws left, on the elapsedRealtime clock, with 0 before
     * any such check.
     */
    var lastCheckTime = 0L
    private val openCheckState = MutableStateFlow<RedPacketRainOpenCheckModel?>(null)
    val openCheckStateFlow: StateFlow<RedPacketRainOpenCheckModel?> = openCheckState.asStateFlow()
    /**
     * No replay or buffer, so a reward emitted while nothing collects is dropped. A success
     * without data emits null.
     */
    private val rewardEvents = MutableSharedFlow<RedPacketRainReward?>()
    val rewardEventsFlow: SharedFlow<RedPacketRainReward?> = rewardEvents.asSharedFlow()

    fun checkRedPackageOpen() {
        // Check at most once per minute
        if (SystemClock.elapsedRealtime() - lastCheckTime <= 60 * 1000) return
        sendHttp(
            { mCommonApi.redPacketRainCheck() },
            { data ->
                // 可以抢
                if ((data?.user_status?.today_count ?: 0) > 0) {
                    // The time is stamped only here, so a check that finds no draws or fails
                    // leaves the throttle open. For example, a zero count at 10 s lets another
                    // request go out at 11 s.
                    lastCheckTime = SystemClock.elapsedRealtime()
                    openCheckState.value = data
                }
            })
    }

    fun getRedPackageRainReward(transId: String) {
        sendHttp(
            { mCommonApi.redPacketRainReward(transId) },
            { reward ->
                // 领取后就不显示红包了
                openCheckState.value = null
                // emit suspends until current collectors take the value, so it runs in its own
                // coroutine instead of in the callback.
                viewModelScope.launch {
                    rewardEvents.emit(reward)
                }
            },
            {
                showToast(it.errorMessage ?: "")
            }
        )
    }

    /** Closes the rain window without taking the reward. */
    fun clearOpenCheck() {
        openCheckState.value = null
    }

    fun redPacketRainOpen() {
        // Both success and failure are ignored, so this call only notifies the server.
        sendHttp(
            { mCommonApi.redPacketRainOpen() },
            { },
            { }
        )
    }
}
