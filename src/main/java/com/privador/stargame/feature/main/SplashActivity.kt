package com.privador.stargame.feature.main

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.feature.main.vm.SplashVM
import com.privador.stargame.feature.main.window.TipsConfirmWindow
import com.jalnebex.APP.R
import kotlinx.coroutines.launch

/**
 * This activity is the app's own splash screen, so the lint check for custom splash screens is
 * suppressed.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<SplashVM>() {

    // 控制是否显示用户隐私弹窗
    private val showLoginDialog = mutableStateOf(false)

    // 控制是否显示网络异常弹窗
    private val showNetworkErrorDialog = mutableStateOf(false)



    @Composable
    override fun SetScreen() {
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
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel<SplashVM>().fetchAppConfig()

    }


    override fun createObserver() {

        // These collectors run in lifecycleScope, so they stop when the activity is destroyed.
        lifecycleScope.launch {
            getViewModel<SplashVM>().appConfigEventsFlow.collect {
                // A successful config fetch shows the privacy window after the delay; a failed one
                // shows the network dialog, whose retry clears it and fetches again.
                if (it.isSuccess()) {
                    // 处理成功
                    startDelayBlock {
                        // 延时后显示用户隐私弹窗
                        showLoginDialog.value = true
                    }
                } else {
                    // 处理错误
                    // 显示错误消息
                    showNetworkErrorDialog.value = true
                }
            }
        }
    }
}
