/*
 * Builds the DisposableEffect body for ad views as a function object chosen by kind. Kind 0 ties a
 * native express ad to a lifecycle owner and destroys the ad on ON_DESTROY. Kind 1 ties a splash
 * ad to the owner and clears its listener on ON_DESTROY. Both kinds add the observer at once and
 * return a result object built from the lifecycle and the observer; p1 is ignored, and any other
 * kind returns Unit.
 */
package com.privador.stargame.feature.ad.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.privador.stargame.feature.main.SplashAdUIOnDispose

/**
 * Kinds 0 and 1 need a LifecycleOwner target and the matching ad type; other kinds do nothing.
 */
class AdUiEffectLambda(val kind: Int, val target: Any?, val ad: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // If target or ad does not match the kind, these casts throw ClassCastException.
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
                            // Only the listener is cleared here; the splash ad itself is not
                            // destroyed.
                            ad.setSplashAdListener(null)
                        }

                        else -> {}
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)

                return SplashAdUIOnDispose(
                    lifecycle = lifecycleOwner.lifecycle,
                    observer = observer
                )
            }
            else -> return Unit
        }
    }


}
