/*
 * Gives Int a dp property that applies ScreenAdapter's shared scale.
 */
@file:JvmName("ScreenAdapterKt")

package com.privador.stargame.core.util

import androidx.compose.ui.unit.Dp

val Int.dp:Dp
    get() = ScreenAdapter.toDp(this)
