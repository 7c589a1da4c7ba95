package com.privador.stargame.feature.ad.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.privador.stargame.feature.main.SplashAdDisposeResult
import com.privador.stargame.feature.me.MeMenuContentType
import com.privador.stargame.feature.me.MeMenuItemContent

/**
 * Kinds 0 and 1 need a LifecycleOwner target and the matching ad type. Other kinds need a
 * LazyGridScope p1, a List target and an (Int) -> Unit ad.
 */
class AdUiEffectLambda(val kind: Int, val target: Any?, val ad: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val lifecycleOwner: LifecycleOwner = this.target as LifecycleOwner
                val ad: TTNativeExpressAd = this.ad as TTNativeExpressAd
                val observer = LifecycleEventObserver { _, life ->
                    when (life) {
                        Lifecycle.Event.ON_DESTROY -> {
                            ad.destroy()
                        }

                        else -> {}
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // Disposing removes only the observer; the ad is destroyed only on ON_DESTROY.
                return AdFeedDisposeResult(
                    lifecycle = lifecycleOwner.lifecycle,
                    observer = observer
                )
            }
            1 -> {
                val lifecycleOwner: LifecycleOwner = this.target as LifecycleOwner
                val ad: CSJSplashAd = this.ad as CSJSplashAd
                val observer = LifecycleEventObserver { _, life ->
                    when (life) {
                        Lifecycle.Event.ON_DESTROY -> {
                            // On destroy the splash ad's listener is cleared, so the ad no longer
                            // holds it.
                            ad.setSplashAdListener(null)
                        }

                        else -> {}
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)

                return SplashAdDisposeResult(
                    lifecycle = lifecycleOwner.lifecycle,
                    observer = observer
                )
            }
            else -> {
                val meLazyScope: LazyGridScope = p1 as LazyGridScope
                val menuItems = this.target as List<*>
                @Suppress("UNCHECKED_CAST")
                val item = this.ad as (Int) -> Unit
                // One grid item per menu entry; an empty list gives none.
                val menuSize = menuItems.count()
                val menuContent = MeMenuItemContent(menuItems, item)
                meLazyScope.items(
                    count = menuSize,
                    contentType = MeMenuContentType(menuItems),
                    itemContent = menuContent
                )
                return Unit
            }
        }
    }


}
