/*
 * Routes the outcomes of the sign requests back into SignVM. One SignCallback is built per
 * outcome, and its type code picks the branch that handles the payload. Sign-state and sign-model
 * payloads are written to signResultState or signModelState. Sign results and errors are emitted
 * on signUiEvents or showWindowEvents inside coroutines on viewModelScope.
 */
package com.privador.stargame.feature.task.vm

import androidx.lifecycle.viewModelScope
import com.privador.stargame.core.commonui.page.UiDataState
import com.privador.stargame.core.util.http.error.MyAppException
import com.privador.stargame.feature.common.data.bean.SignModel
import com.privador.stargame.feature.common.data.bean.SignResult
import kotlinx.coroutines.launch

/**
 * type selects the branch: even codes up to 6 expect a SignModel or SignResult, while 1, 3, 5 and
 * any other code expect a MyAppException.
 */
class SignCallback(val vm: SignVM, val type: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                // A null payload returns with no state change, while a non-null payload of another
                // type throws ClassCastException.
                val model = data as SignModel? ?: return
                //获取用户签到状态
                if (!model.checkin_status) {
                    // Not signed today: the model goes to signResultState, and the show-window
                    // event is emitted only when already signed.
                    vm.signResultState.value = model
                } else {
                    vm.viewModelScope.launch { autoSignShowWindowChecked(vm) }
                }
            }

            1 -> {
                // The cast only checks the type, because this branch emits the same event as an
                // already-signed state and ignores the exception's contents.
                data as MyAppException
                //获取签到状态发生异常
                vm.viewModelScope.launch { autoSignShowWindowFailed(vm) }
            }

            2 -> {
                val bean = data as SignResult? ?: return
                //签到发生成功
                vm.viewModelScope.launch { signSucceeded(vm, bean) }
                // Reloads the sign model after a successful sign and does not wait for the emit
                // launched just above.
                vm.getSignModel()
            }

            3 -> {
                data as MyAppException
                //签到发生异常
                vm.viewModelScope.launch { signFailed(vm, data) }
            }

            4 -> {
                val bean = data as SignModel? ?: return
                vm.viewModelScope.launch { getSignModelSucceeded(vm, bean) }
            }

            5 -> {
                data as MyAppException
                vm.viewModelScope.launch { getSignModelFailed(vm, data) }
            }

            6 -> {
                val bean = data as SignModel? ?: return
                vm.signResultState.value = bean
            }

            else -> {
                data as MyAppException
                // Any code other than 0 to 6 lands here, and a null errorMessage shows an empty
                // toast.
                vm.showToast(data.errorMessage.orEmpty())
            }
        }
    }
}

/** Already signed today: the show-window event only. */
suspend fun autoSignShowWindowChecked(vm: SignVM) = vm.showWindowEvents.emit(Unit)

/** The sign state could not be read: the show-window event all the same. */
suspend fun autoSignShowWindowFailed(vm: SignVM) = vm.showWindowEvents.emit(Unit)

suspend fun signSucceeded(vm: SignVM, result: SignResult) =
    vm.signUiEvents.emit(UiDataState<SignResult>().apply { setData(result) })

/**
 * The error is carried as code plus message in a UiDataState, and a null message becomes an empty
 * string.
 */
suspend fun signFailed(vm: SignVM, e: MyAppException) =
    vm.signUiEvents.emit(UiDataState<SignResult>().apply { setError(e.errorCode, e.errorMessage.orEmpty()) })

suspend fun getSignModelSucceeded(vm: SignVM, model: SignModel) {
    vm.signModelState.value = UiDataState<SignModel>().apply { setData(model) }
}

suspend fun getSignModelFailed(vm: SignVM, e: MyAppException) {
    vm.signModelState.value = UiDataState<SignModel>().apply { setError(e.errorCode, e.errorMessage.orEmpty()) }
}
