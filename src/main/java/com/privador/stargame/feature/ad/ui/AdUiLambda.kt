package com.privador.stargame.feature.ad.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup

import androidx.compose.foundation.lazy.grid.LazyGridScope

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.core.base.web.HWebView
import com.privador.stargame.core.util.log.LogUtil
import com.privador.stargame.feature.ad.vm.AdAppVM
import com.privador.stargame.feature.common.WebActivity
import com.privador.stargame.feature.common.data.bean.SignModel
import com.privador.stargame.feature.common.data.bean.TaskItemModel
import com.privador.stargame.feature.main.SetActivity
import com.privador.stargame.feature.me.MeCoinListActivity
import com.privador.stargame.feature.me.MePackageListActivity
import com.privador.stargame.feature.me.MySplinterActivity
import com.privador.stargame.feature.me.vm.MeVM
import com.privador.stargame.feature.task.vm.TaskVM
import com.privador.stargame.feature.task.window.SignDayItemContent
import com.privador.stargame.feature.task.window.SignDayKeyItems
import com.privador.stargame.feature.task.window.SignDaySpanItems
import com.privador.stargame.feature.task.window.SignGridSpanProvider

/**
 * kind picks the branch and fixes the types that target and p1 must have. A mismatch throws
 * ClassCastException.
 */
class AdUiLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Builds a kind 4 lambda over the context; vm is not stored.
     */
    constructor(vm: MeVM, context: Context) : this(context, 4)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val ad = this.target as TTNativeExpressAd
                val adView = ad.expressAdView
                // Remove parent view from ad data
                (adView.parent as? ViewGroup)?.removeView(adView)
                return adView
            }
            1 -> {
                val webView = p1 as HWebView
                val url = this.target as String
                LogUtil.log("tagCommon", "webView open url: $url")
                webView.loadUrl(url)
                // 进度条
                val animator = ValueAnimator.ofInt(0, 94)
                animator.duration = 2000
                animator.addUpdateListener { }
                animator.start()
                return Unit
            }
            2 -> return (this.target as HWebView)
            3 -> {
                val splashView = (this.target as CSJSplashAd).splashView
                (splashView.parent as? ViewGroup)?.removeView(splashView)
                return splashView
            }
            4 -> {
                // p1 must be a non-null Int from 1 to 5; any other value opens nothing.
                val type = p1 as Int
                val context = this.target as Context
                when (type) {
                    1 -> MeCoinListActivity.startActivity(context)
                    2 -> MePackageListActivity.startActivity(context)
                    3 -> MySplinterActivity.startActivity(context)
                    4 -> WebActivity.startActivity(context, AppCacheManager.loadConfig().server_url)
                    5 -> SetActivity.startActivity(context)

                    else -> {}
                }
                return Unit
            }
            5 -> {
                (this.target as AdAppVM).showAd(4)
                return Unit
            }
            6 -> {
                // p1 must be a TaskItemModel; a null p1 throws.
                val model = p1 as TaskItemModel
                val id = model.id
                (this.target as TaskVM).doTask(id)
                return Unit
            }
            else -> {
                val scope = p1 as LazyGridScope
                val signModel = this.target as SignModel
                // A null checkin_config yields zero grid items instead of a failure.
                val checkinConfig = signModel.checkin_config ?: emptyList()
                val spanProvider = SignGridSpanProvider()
                scope.items(
                    count = checkinConfig.size,
                    key = null,
                    span = SignDaySpanItems(spanProvider, checkinConfig),
                    contentType = SignDayKeyItems(checkinConfig),
                    itemContent = SignDayItemContent(checkinConfig, signModel)
                )
                return Unit
            }
        }
    }


}
