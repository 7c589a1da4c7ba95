/*
 * Holds sign state and drives it through HTTP calls made by sendHttp. Three methods request the
 * same sign configuration, and one submits a sign with a transaction id. Each passes SignCallback
 * its own pair of integer codes for success and error, and those codes are the only thing that
 * tells the outcomes apart. Results come out through state and shared flows, and each mutable flow
 * is paired with a read-only view.
 */
package com.privador.stargame.feature.task.vm

import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.core.commonui.page.UiDataState
import com.privador.stargame.core.util.http.sendHttp
import com.privador.stargame.feature.common.data.bean.SignModel
import com.privador.stargame.feature.common.data.bean.SignResult
import com.privador.stargame.feature.common.data.mCommonApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class SignVM : BaseVM() {
    val signResultState = MutableStateFlow<SignModel?>(null)
    val signResultFlow = signResultState.asStateFlow()

    /**
     * A MutableSharedFlow built with defaults has no replay, so an event emitted while nothing
     * collects is lost.
     */
    val showWindowEvents = MutableSharedFlow<Unit>()
    val showWindowEventsFlow = showWindowEvents.asSharedFlow()

    val signModelState = MutableStateFlow(UiDataState<SignModel>())
    val signModelFlow = signModelState.asStateFlow()

    val signUiEvents = MutableSharedFlow<UiDataState<SignResult>>()
    val signUiEventsFlow = signUiEvents.asSharedFlow()

    /**
     * Not signed today: the sign window opens. Otherwise, and on failure, one show-window event
     * is emitted (SignCallback 0 and 1).
     */
    fun autoSignShowWindow() {
        sendHttp(
            block = {
                mCommonApi.signConfig()
            },
            onSuccess = SignCallback(this, 0),
            onError = SignCallback(this, 1)
        )
    }

    fun clickSignShowWindow() {
        sendHttp(
            block = {
                mCommonApi.signConfig()
            },
            onSuccess = SignCallback(this, 6),
            onError = SignCallback(this, 7)
        )
    }

    fun getSignModel() {
        sendHttp(
            block = {
                mCommonApi.signConfig()
            },
            onSuccess = SignCallback(this, 4),
            onError = SignCallback(this, 5)
        )
    }

    /**
     * StateFlow skips a value equal to its current one, so resetting to null lets an identical
     * later result reach collectors again.
     */
    fun clearSignResult() {
        signResultState.value = null
    }

    fun sign(transId: String) {
        sendHttp(
          block = {
              mCommonApi.sign(transId)
          },
          onSuccess = SignCallback(this, 2),
          onError = SignCallback(this, 3)
        )
    }
}
