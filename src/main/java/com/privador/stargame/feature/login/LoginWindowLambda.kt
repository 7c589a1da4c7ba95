/*
 * A composable that shows AppPrivateWindow with a no-op dismiss lambda, which remember keeps
 * stable across recompositions.
 */
package com.privador.stargame.feature.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

val loginWindowLambda: @Composable () -> Unit = {
    val onDismiss = remember<() -> Unit> { {} }
    AppPrivateWindow(onDismiss)
}
