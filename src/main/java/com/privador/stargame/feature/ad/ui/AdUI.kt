/*
 * Composable that hosts a native express ad's view in Compose and destroys the ad when the
 * lifecycle owner reaches ON_DESTROY. The observer is added inside a DisposableEffect keyed on the
 * owner, so it is removed when the composable leaves or when the owner changes.
 */
package com.privador.stargame.feature.ad.ui

import android.view.ViewGroup

import androidx.annotation.UiThread
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

@Composable
fun AdFeedUI(modifier: Modifier, ad: TTNativeExpressAd) {
    AndroidView(
        modifier = modifier,
        factory = @UiThread { context ->
            val adView = ad.expressAdView
            (adView.parent as? ViewGroup)?.removeView(adView)
            adView
        })
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(key1 = lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    ad.destroy()
                }

                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

}
