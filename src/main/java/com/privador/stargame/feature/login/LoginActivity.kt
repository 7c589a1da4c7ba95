/*
 * Hosts the login flow: a login screen with an agreement checkbox, a privacy dialog, and an
 * identity-authentication window, all driven by Compose state. The base class's LoginVM handles
 * WeChat login and, through showFaceFlow, signals when authentication is needed. MeVM takes the
 * entered name and ID number, and its authEventFlow result is passed back to LoginVM. Each
 * loginEvents emission opens the game's main screen.
 */
package com.privador.stargame.feature.login

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.privador.stargame.app.StarApp
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.core.util.toast.ToastUtil
import com.privador.stargame.feature.game.GameMainActivity
import com.privador.stargame.feature.login.vm.LoginVM
import com.privador.stargame.feature.main.window.AuthenticationWindow
import com.privador.stargame.feature.me.vm.MeVM
import com.jalnebex.APP.R
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity<LoginVM>() {

    /**
     * A second view model scoped to this activity, separate from the base class's LoginVM; it
     * submits identity details and reports the result.
     */
    val meViewModel: MeVM by viewModels()
    /**
     * Setting this true makes the next recomposition render LoginPrivateWindow.
     */
    val showLoginWindow = mutableStateOf(false)
    /**
     * Starts unchecked; its value is passed to StarLoginScreen as the checkbox state.
     */
    val loginPrompt = mutableStateOf(false)


    @Composable
    override fun SetScreen() {
        // Confirming closes this dialog before WeChat login starts; cancelling only closes it. The
        // dialog's own links open the agreements.
        if (showLoginWindow.value) {
            LoginPrivateWindow(
                onDismiss = {
                    showLoginWindow.value = false
                },
                onRefuse = {
                },
                onAccept = {
                    startWechatLogin()
                },
            )
        }


        // loginPrompt is passed as checked and flipped by the last callback; the middle callback
        // opens the dialog above.
        StarLoginScreen(checked = loginPrompt.value, {
            showLoginWindow.value = true
        }, {
            loginPrompt.value = !loginPrompt.value
        })

        // Any non-null value shows the window, so hiding it depends on clearLoginState, not on
        // local state.
        val loginState = viewModel.showFaceFlow.collectAsState().value
        if (loginState != null) {
            AuthenticationWindow(onDismiss = {
                viewModel.clearLoginState()
            }, onConfirm = { name, idNumber ->
                // 提交认证
                meViewModel.userAuthentication(
                    name,
                    idNumber,
                )
            }, isLoginMode = true)
        }
    }

    override fun createObserver() {
        // Each flow gets its own coroutine because collect suspends and would otherwise block the
        // second collector.
        lifecycleScope.launch {
            viewModel.loginEvents.collect {
                GameMainActivity.startActivity(this@LoginActivity)
            }
        }
        lifecycleScope.launch {
            meViewModel.authEventFlow.collect {
                // On success LoginVM is told so it can continue login; on failure only the
                // server's error message is shown.
                if (it.isSuccess()) {
                    ToastUtil.showToast(StarApp.appContext.getString(R.string.commit_success))
                    viewModel.authenticationSuccess()
                } else {
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        }
    }

    fun startWechatLogin() {
        // 微信授权登录（检查安装、设置回调并发送 SendAuth 请求）
        viewModel.wechatLogin()
    }

    companion object {
        /**
         * 显示登录界面
         */
        fun startActivity(context: Context) {
            // A plain intent with no extras or flags.
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
