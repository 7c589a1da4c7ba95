/*
 * Turns the WeChat sign-in answer into a login through the LoginVM it was given. onSuccess takes
 * the received data as a sign-in code and sends it to loginWechat through the VM's sendHttp. An
 * unverified result stores the token and the pending user and opens the verification dialog; a
 * verified one is saved and emitted on the login events. onError and failed requests hide the
 * loading indicator and show a toast.
 */
package com.privador.stargame.feature.login.vm

import com.privador.stargame.core.util.http.sendHttp
import com.privador.stargame.core.util.log.LogUtil
import com.privador.stargame.core.util.toast.ToastUtil
import com.privador.stargame.feature.common.data.mCommonApi
import com.privador.stargame.feature.common.wechat.IWechatCallback
import com.privador.stargame.tools.UserUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class WechatLoginCallback(private val vm: LoginVM) : IWechatCallback {

    override fun onError(code: Int, msg: String) {
        LogUtil.d("LoginTag", "Wechat onFailure(code = $code, msg = $msg)")
        vm.hideLoad()
        ToastUtil.showToast(msg)
    }

    override fun onSuccess(data: Any?) {
        LogUtil.d("LoginTag", "Wechat onSuccess(data = $data")
        val code = data.toString()
        vm.sendHttp(
            block = { mCommonApi.loginWechat(code) },
            onSuccess = { resultModel ->
                vm.viewModelScope.launch {
                    resultModel?.let { model ->
                        if (!model.is_verified) {
                            // 未验证：先保存 token，暂存用户并显示验证弹窗
                            UserUtils.TOKEN = model.token
                            // Only the token is saved here; LoginVM.authenticationSuccess later
                            // saves this pending user and emits it once verification ends.
                            vm.pendingUser = model
                            vm._showFace.value = Unit
                        } else {
                            UserUtils.saveLoginResult(model)
                            vm._loginEvents.emit(model)
                        }
                    }
                }
            },
            onError = { e ->
                vm.hideLoad()
                vm.showToast(e.errorMessage ?: "")
            }
        )
    }
}
