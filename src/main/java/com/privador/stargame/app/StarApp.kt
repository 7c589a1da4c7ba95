/*
 * Application entry point that sets up global state in onCreate. The companion exposes the
 * instance for app-wide context access, and the app owns an application-scoped ViewModelStore.
 * onCreate configures the environment, activity tracking, the WeChat API, the network base URL and
 * interceptors, toasts, MMKV storage, screen scaling and disk logging. Ad SDK setup in initAds
 * runs from onCreate only when the stored user-agreement flag is true.
 */
package com.privador.stargame.app

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.hjq.toast.Toaster
import com.privador.stargame.core.CoreApp
import com.privador.stargame.core.util.ScreenAdapter
import com.privador.stargame.core.util.http.NetworkApi
import com.privador.stargame.core.util.log.XLogDiskManager
import com.privador.stargame.feature.ad.AdManager
import com.privador.stargame.feature.ad.AdManagerInitCallback
import com.privador.stargame.feature.common.wechat.WechatApi
import com.privador.stargame.tools.DevicesUtils
import com.privador.stargame.tools.environment.EnvironmentInstance
import com.privador.stargame.tools.environment.factory.ReleaseEnvironment
import com.privador.stargame.tools.interceptor.InterceptorHeader
import com.privador.stargame.tools.interceptor.InterceptorLog
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

class StarApp : Application(), ViewModelStoreOwner {

    companion object {
        lateinit var mContext: StarApp
            private set

        var isBackground = false

        var isAdProcess = false

        val appContext: Context get() = mContext
    }

    private lateinit var mAppViewModelStore: ViewModelStore
    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that appContext is usable by every step below, including the WeChat
        // API creation.
        mContext = this
        mAppViewModelStore = ViewModelStore()
        EnvironmentInstance.current = ReleaseEnvironment()
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
        //微信授权
        WechatApi.api = WXAPIFactory.createWXAPI(
            appContext,
            "YOUR_WECHAT_APP_ID", true
        )
        CoreApp.baseUrl = "https://api.app.example/"
        CoreApp.debugMode = false
        Toaster.init(this)
        MMKV.initialize(applicationContext)
        applicationContext.resources.displayMetrics.apply {
            // Scale is relative to a 360dp-wide design. For example, 1080 px at density 3.0 gives
            // 1080/3/360 = 1.0, and 1440 px at density 3.0 gives about 1.333.
            ScreenAdapter.scale = widthPixels / density / 360f
        }
        XLogDiskManager.HolderInstance.instance.initialize()
        NetworkApi.instance.addInterceptor(InterceptorHeader())
        NetworkApi.instance.addInterceptor(InterceptorLog())
        if (CacheConfig.AGREE_USER_AGREEMENT) {
            initAds()
        }
    }

    fun initAds() {
        val appContext = StarApp.appContext
        // The app id comes from AppCacheManager.loadConfig(), so with no valid cached config it is
        // the value from a default AppConfig.
        TTAdSdk.init(appContext, TTAdConfig.Builder()
            .appId(AppCacheManager.loadConfig().a_app_id)
            .useMediation(true)
            .supportMultiProcess(true)
            .build())
        TTAdSdk.start(AdManagerInitCallback())
        AdManager.ttAdNative =
            TTAdSdk
                .getAdManager()
                .createAdNative(appContext)
        // The OAID arrives through a callback, so DevicesUtils.oaid stays unset until that
        // callback fires.
        UMConfigure.getOaid(StarApp.appContext) { oaid ->
            DevicesUtils.oaid = oaid
        }
    }

}
