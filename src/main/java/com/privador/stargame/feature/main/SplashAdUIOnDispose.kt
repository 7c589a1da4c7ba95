package com.privador.stargame.feature.main

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Result of the splash ad's [DisposableEffect]. Removes [observer] from [lifecycle] when
 * disposed.
 */
internal class SplashAdUIOnDispose(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its key changes; the ad itself stays alive.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
