/*
 * Shows WithdrawHistoryScreen with its default arguments.
 */
package com.privador.stargame.feature.withdraw

import androidx.compose.runtime.Composable

val withdrawHistoryLambda: @Composable (() -> Unit) = {
    WithdrawHistoryScreen()
}
