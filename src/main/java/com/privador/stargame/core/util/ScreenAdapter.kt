/*
 * Scales integer sizes into Dp by a shared, mutable factor that defaults to one.
 */
package com.privador.stargame.core.util

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ScreenAdapter {
    var scale = 1f
    fun toDp(number: Int): Dp {
        return (scale * number).dp
    }
}
