package com.privador.stargame.feature.task.window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.privador.stargame.feature.common.data.bean.SignModel

/**
 * Shows SignMainWindow with a default SignModel; remember keeps one empty cancel callback across
 * recompositions.
 */
val signMainWindowLambda: @Composable (() -> Unit) = {
    SignMainWindow(signMainData = SignModel(), cancel = remember { {} })
}
