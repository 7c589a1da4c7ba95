package com.privador.stargame.feature.task.window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.privador.stargame.core.base.SingletonProvider
import com.privador.stargame.feature.common.data.bean.SignModel

/**
 * Shows SignMainWindow with a default SignModel; remember keeps one SingletonProvider(0) across
 * recompositions.
 */
val signMainWindowLambda: @Composable (() -> Unit) = {
    SignMainWindow(bean = SignModel(), showWindow = remember { SingletonProvider(0) })
}
