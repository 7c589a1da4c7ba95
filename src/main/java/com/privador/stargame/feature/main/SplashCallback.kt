/*
 * Maps an integer action code to one step of the splash flow, exposed as a no-argument function so
 * UI elements can hold it as a callback. Codes 0 to 4 hide dialogs, accept the privacy prompt,
 * exit or retry the config fetch. Any other code loads the splash ad if the agreement was already
 * accepted, else shows the privacy dialog.
 */
package com.privador.stargame.feature.main

import com.privador.stargame.app.CacheConfig
import com.privador.stargame.app.StarApp
import com.privador.stargame.feature.game.GameMainActivity
import com.privador.stargame.feature.login.LoginActivity
import com.privador.stargame.tools.UserUtils

/**
 * The action is fixed at construction, so each distinct behaviour needs its own instance.
 */
class SplashCallback(private val activity:SplashActivity,private val action:Int):()->Unit {
    override fun invoke() {
        when(action){
            // 隐私弹窗取消
            0->{
                activity.showLoginDialog.value = false
            }
            // 隐私弹窗确认
            1->{
                (activity.application as StarApp).initAds()
                CacheConfig.AGREE_USER_AGREEMENT = true
                // A user id above zero counts as logged in; zero or a negative id goes to login.
                if(UserUtils.getUserId() > 0){
                    GameMainActivity.startActivity(activity)
                }else{
                    LoginActivity.startActivity(activity)
                }
                // Finishing the splash activity after starting the next screen keeps it out of the
                // back stack.
                activity.finish()
            }
            // 网络错误弹窗
            2->{
                activity.showNetworkErrorDialog.value = false
            }
            // 网络错误弹窗 退出
            3->{
                activity.finish()
            }
            // 网络错误弹窗 重试
            4->{
                // Retry only refetches the config; this branch does not hide the network error
                // dialog.
                activity.viewModel.fetchAppConfig()
            }
            // 已同意隐私协议时加载开屏广告，否则显示隐私弹窗
            else->{
                // This branch handles every code not listed above, for example 5 or -1.
                if(CacheConfig.AGREE_USER_AGREEMENT){
                    activity.adViewModel.getSplashAd(activity.applicationContext)
                }else{
                    activity.showLoginDialog.value = true
                }
            }
        }
    }
}
