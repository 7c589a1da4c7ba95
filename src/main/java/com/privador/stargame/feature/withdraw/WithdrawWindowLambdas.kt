/*
 * Shows WithdrawApplyWindow with a default model. Its onDismiss is built once by remember and kept
 * across recompositions.
 */
package com.privador.stargame.feature.withdraw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.privador.stargame.core.base.SingletonProvider
import com.privador.stargame.feature.common.data.bean.WithdrawApplyModel

val withdrawWindowLambda: @Composable (() -> Unit) = {
    WithdrawApplyWindow(model = WithdrawApplyModel(), onDismiss = remember {
        SingletonProvider(0)
    } as () -> Unit)
}
