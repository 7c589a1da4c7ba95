package com.privador.stargame.feature.login.vm

import androidx.lifecycle.viewModelScope
import com.jalnebex.APP.R
import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.feature.common.data.bean.UserResultModel
import com.privador.stargame.feature.common.wechat.WechatApi
import com.privador.stargame.tools.UserUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoginVM : BaseVM(){

    /**
     * Holds an unverified login result until authenticationSuccess saves and emits it.
     */
    internal var pendingUser: UserResultModel? = null

    // 1. 使用 SharedFlow 发出登录事件
    // replay = 7 表示保留最近7条事件，供事件发出后才订阅的订阅者接收。
    internal val _loginEvents = MutableSharedFlow<UserResultModel>(replay = 7)
    val loginEvents = _loginEvents.asSharedFlow()

    internal val _showFace = MutableStateFlow<Unit?>(null) // 用于显示验证弹窗与否
    /**
     * null means the verification dialog is hidden; Unit means it is shown.
     */
    val showFaceFlow : StateFlow<Any?> = _showFace.asStateFlow()

    /**
     * Asks the WeChat app for a sign-in code; its answer reaches WechatLoginCallback through
     * WXEntryActivity. Without the WeChat app nothing is sent and the login failure is shown.
     */
    fun wechatLogin() {
        if (!WechatApi.api.isWXAppInstalled) {
            showToastRes(R.string.wechat_login_failure)
            return
        }
        loading(null)
        WechatApi.callback = WechatLoginCallback(this)
        WechatApi.api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })
    }

    /**
     * Closes the verification dialog.
     */
    fun clearLoginState() {
        _showFace.value = null
    }

    /**
     * If pendingUser is null, this only closes the dialog; nothing is saved or emitted.
     */
    fun authenticationSuccess(){
        // 1. 关闭活体检测弹窗
        _showFace.value = null

        // 2. 检查是否有待处理的用户数据
        pendingUser?.let { userModel ->
            // 保存用户数据
            UserUtils.saveLoginResult(userModel)

            // 发出登录事件
            viewModelScope.launch {
                // Launched because emit suspends; replay lets later collectors still receive this
                // user.
                _loginEvents.emit(userModel)
            }
        }
    }

}
