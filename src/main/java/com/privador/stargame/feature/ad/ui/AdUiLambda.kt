/*
 * Packs several Compose callbacks into one function class chosen by kind. Kinds 0 and 3 detach a
 * feed or splash ad view from any old parent and return it for an AndroidView factory, and kind 2
 * returns a stored HWebView. Kind 1 loads the stored URL into the web view passed as p1, and kind
 * 4 opens a Me screen for the tapped menu item. Kinds 5 and 6 forward to the ad and task view
 * models; the secondary constructor ignores vm and builds kind 4 with the context as target.
 */
package com.privador.stargame.feature.ad.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.core.base.web.HWebView
import com.privador.stargame.core.util.log.LogUtil
import com.privador.stargame.feature.ad.vm.AdAppVM
import com.privador.stargame.feature.common.WebActivity
import com.privador.stargame.feature.common.data.bean.MeMenuItem
import com.privador.stargame.feature.common.data.bean.TaskItemModel
import com.privador.stargame.feature.main.SetActivity
import com.privador.stargame.feature.me.MeCoinListActivity
import com.privador.stargame.feature.me.MePackageListActivity
import com.privador.stargame.feature.me.MySplinterActivity
import com.privador.stargame.feature.me.vm.MeVM
import com.privador.stargame.feature.task.vm.TaskVM

/**
 * kind picks the branch and fixes the types that target and p1 must have. A mismatch throws
 * ClassCastException. R is the result type the caller expects: a View for the view factories
 * (kinds 0, 2, 3), Unit for the others.
 */
@Suppress("UNCHECKED_CAST")
class AdUiLambda<R>(val target: Any?, val kind: Int) : Function1<Any?, R> {
    constructor(vm: MeVM, context: Context) : this(context, 4)

    override fun invoke(p1: Any?): R {
        when (kind) {
            0 -> {
                // Here target holds the ad and p1 is ignored, so the context that AndroidView
                // passes in goes unused.
                val ad = this.target as TTNativeExpressAd
                val adView = ad.expressAdView
                // Remove parent view from ad data
                (adView.parent as? ViewGroup)?.removeView(adView)
                return adView as R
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
                return Unit as R
            }
            // Returns the stored web view itself, so every factory call yields the same instance.
            2 -> return (this.target as HWebView) as R
            3 -> {
                // As in kind 0, the splash view is detached before return so that AndroidView can
                // attach it.
                val splashView = (this.target as CSJSplashAd).splashView
                (splashView.parent as? ViewGroup)?.removeView(splashView)
                return splashView as R
            }
            4 -> {
                // p1 is the tapped MeMenuItem; a menuId outside 1 to 5 opens nothing.
                val type = (p1 as MeMenuItem).menuId
                // The target is the Context given to the secondary constructor, and each screen is
                // started from it.
                val context = this.target as Context
                when (type) {
                    1 -> MeCoinListActivity.startActivity(context)
                    2 -> MePackageListActivity.startActivity(context)
                    3 -> MySplinterActivity.startActivity(context)
                    4 -> WebActivity.startActivity(context, AppCacheManager.loadConfig().server_url)
                    5 -> SetActivity.startActivity(context)

                    else -> {}
                }
                return Unit as R
            }
            5 -> {
                (this.target as AdAppVM).loadRewardVideo(4)
                return Unit as R
            }
            6 -> {
                val model = p1 as TaskItemModel
                // p1 must be a TaskItemModel, and only its id is passed on to taskReward.
                val id = model.id
                (this.target as TaskVM).taskReward(id)
                return Unit as R
            }
            else -> return Unit as R
        }
    }


}
