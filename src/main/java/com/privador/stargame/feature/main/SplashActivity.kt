package com.privador.stargame.feature.main

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.feature.ad.vm.AdAppVM
import com.privador.stargame.feature.game.GameMainActivity
import com.privador.stargame.feature.login.AppPrivateWindow
import com.privador.stargame.feature.login.LoginActivity
import com.privador.stargame.feature.main.vm.SplashVM
import com.privador.stargame.feature.main.window.TipsConfirmWindow
import com.privador.stargame.tools.UserUtils
import com.jalnebex.APP.R
import kotlinx.coroutines.launch

/**
 * This activity is the app's own splash screen, so the lint check for custom splash screens is
 * suppressed.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<SplashVM>() {

    // 控制是否显示用户隐私弹窗
    val showLoginDialog = mutableStateOf(false)

    // 控制是否显示网络异常弹窗
    val showNetworkErrorDialog = mutableStateOf(false)


    val adViewModel : AdAppVM by viewModels()




    @Composable
    override fun SetScreen() {
        if (showLoginDialog.value) {
            // Refusing closes the splash screen; accepting starts the ads, stores the consent and
            // opens login or the game (SplashCallback 1).
            AppPrivateWindow(SplashCallback(this, 0), {
                finish()
            }, SplashCallback(this, 1))
        }
        if (showNetworkErrorDialog.value) {
            TipsConfirmWindow(
                onDismiss = {
                    showNetworkErrorDialog.value = false
                },
                message = getString(R.string.error_message_network_error),
                confirmText = getString(R.string.exit),
                onConfirm = {
                    finish()
                },
                cancelText = getString(R.string.try_again),
                onCancel = {
                    // 这里重试检测
                    showNetworkErrorDialog.value = false
                    getViewModel<SplashVM>().fetchAppConfig()
                }
            )
        }
        SplashScreen(adViewModel)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel<SplashVM>().fetchAppConfig()

    }


    override fun createObserver() {

        // These collectors run in lifecycleScope, so they stop when the activity is destroyed.
        lifecycleScope.launch {
            getViewModel<SplashVM>().appConfigEventsFlow.collect {
                // A successful config fetch goes on after the delay: the splash ad once the user has
                // agreed, else the privacy window. A failed one shows the network dialog, whose
                // retry clears it and fetches again.
                if (it.isSuccess()) {
                    // 处理成功
                    startDelayBlock(SplashCallback(this@SplashActivity, 5))
                } else {
                    // 处理错误
                    // 显示错误消息
                    showNetworkErrorDialog.value = true
                }
            }
        }

        lifecycleScope.launch {
            // A failed or closed splash ad ends the splash screen: a positive user id opens the game,
            // otherwise login. Finishing afterwards keeps this activity off the back stack.
            adViewModel.splashFailFlow.collect {
                if (UserUtils.getUserId() > 0) {
                    GameMainActivity.startActivity(this@SplashActivity)
                } else {
                    LoginActivity.startActivity(this@SplashActivity)
                }
                finish()
            }
        }
    }
}
