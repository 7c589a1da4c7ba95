package com.privador.stargame.feature.task.vm

import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.launch

class SignVM : BaseVM() {
    /**
     * Null means nothing to show. clearSignResult resets it so that an equal later response still
     * reaches collectors.
     */
    private val signResultState = MutableStateFlow<Any?>(null)
    val signResultFlow = signResultState.asStateFlow()

    /**
     * No replay: an emit with no active collector is lost.
     */
    private val showWindowEvents = MutableSharedFlow<Unit>()
    val showWindowEventsFlow = showWindowEvents.asSharedFlow()

    private val signModelState = MutableStateFlow(UiDataState<SignModel>())
    val signModelFlow = signModelState.asStateFlow()

    private val signUiEvents = MutableSharedFlow<UiDataState<SignResult>>()
    val signUiEventsFlow = signUiEvents.asSharedFlow()

    /**
     * 无论请求成功还是失败，都发出一次弹窗事件。
     */
    fun autoSignShowWindow() {
        sendHttp(
            block = {
                mCommonApi.signConfig()
            },
            onSuccess = {
                viewModelScope.launch {
                    showWindowEvents.emit(Unit)
                }
            },
            onError = { e ->
                viewModelScope.launch {
                    showWindowEvents.emit(Unit)
                }
            }
        )
    }

    fun clickSignShowWindow() {
        sendHttp(
            block = {
                mCommonApi.signConfig()
            },
            onSuccess = {
                signResultState.value = it
            },
            onError = {
            }
        )
    }

    fun getSignModel() {
        sendHttp(
            block = {
                mCommonApi.signConfig()
            },
            onSuccess = {
                viewModelScope.launch {
                    // A fresh instance is built because StateFlow skips a value equal to the
                    // current one, so mutating the held object would not notify collectors.
                    val uiState = UiDataState<SignModel>()
                    uiState.setData(it)
                    signModelState.value = uiState
                }
            },
            onError = {
                viewModelScope.launch {
                    val uiState = UiDataState<SignModel>()
                    uiState.setError(it.errorCode, it.errorMessage)
                    signModelState.value = uiState
                }
            }
        )
    }

    fun clearSignResult() {
        signResultState.value = null
    }

    fun sign(transId: String) {
        sendHttp(
          block = {
              mCommonApi.sign(transId)
          },
          onSuccess = {
              viewModelScope.launch {
                  val uiState = UiDataState<SignResult>()
                  uiState.setData(it)
                  // Results are one-off events: they are not replayed to a new collector, and are
                  // dropped if none is collecting.
                  signUiEvents.emit(uiState)
              }
          },
          onError = {
              viewModelScope.launch {
                  val uiState = UiDataState<SignResult>()
                  uiState.setError(it.errorCode, it.errorMessage)
                  signUiEvents.emit(uiState)
              }
          }
        )
    }
}
