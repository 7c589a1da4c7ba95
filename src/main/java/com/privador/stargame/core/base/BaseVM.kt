/*
 * Lets subclasses raise loading and toast requests from plain calls, each launching a
 * viewModelScope coroutine that emits a one-shot event onto a shared flow for the UI to collect.
 */
package com.privador.stargame.core.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privador.stargame.core.util.StrResUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

open class BaseVM : ViewModel() {

    //  加载提示

    private val loadEvents = MutableSharedFlow<LoadEvent>()

    val loadFlow: SharedFlow<LoadEvent> = loadEvents.asSharedFlow()

    fun hideLoad() {
        viewModelScope.launch {
            loadEvents.emit(LoadEvent.Hide)
        }

    }

    fun loading(loadTip: String?) {
        viewModelScope.launch {
            loadEvents.emit(LoadEvent.Show(loadTip))
        }
    }

    //  飘浮提示

    private val toastEvents = MutableSharedFlow<String>()
    val toastFlow: SharedFlow<String> = toastEvents.asSharedFlow()

    fun showToastRes(res: Int) {
        showToast(StrResUtil.getString(res))
    }

    fun showToast(toast: String) {
        viewModelScope.launch {
            toastEvents.emit(toast)
        }
    }


}
