/*
 * Compose effect result that removes a lifecycle observer when the effect leaves composition or
 * its key changes.
 */
package com.privador.stargame.feature.ad.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class AdFeedDisposeResult(val lifecycle: Lifecycle, val observer: LifecycleObserver) :
    DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }

}
