/*
 * Launches a suspending request in the view model's scope and routes the outcome to callbacks. A
 * thrown request is logged, hides loading and passes through ExceptionHandle to onError. Otherwise
 * loading is hidden, and then a successful response's data goes to onSuccess. An unsuccessful
 * response is thrown as its appException, so it reaches onError through the same conversion.
 * Loading is hidden even when showLoading is false.
 */
package com.privador.stargame.core.util.http

import androidx.lifecycle.viewModelScope
import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.core.util.http.data.BaseResponse
import com.privador.stargame.core.util.http.error.MyAppException
import com.privador.stargame.core.util.log.LogUtil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Log tag of the HTTP layer. */
const val tagHttp = "tagHttp"

fun <T> BaseVM.sendHttp(
    block: suspend () -> BaseResponse<T>,
    onSuccess: (T?) -> Unit,
    onError: (MyAppException) -> Unit = {},
    showLoading: Boolean = false
) {
    viewModelScope.launch {
        var response: BaseResponse<T>
        try {
            if (showLoading) loading("")
            response = block.invoke()
        } catch (e: Throwable) {
            LogUtil.logToFile(
                tagHttp,
                "HttpApiError：(msg=${e.message}, cause=${e.cause}), block=$block"
            )
            hideLoad()
            e.printStackTrace()
            onError.invoke(ExceptionHandle.handleException(e))
            return@launch
        }
        hideLoad()
        try {
            coroutineScope {
                if (response.isSuccess) run { onSuccess.invoke(response.responseData) }
                else throw response.appException()
            }
        } catch (e: Throwable) {
            LogUtil.logToFile(tagHttp, "HttpApiError：${e.message}")
            e.printStackTrace()
            onError.invoke(ExceptionHandle.handleException(e))
        }
    }
}
