/*
 * Draws a lottery wheel: a background image stretched to the box, with each item placed on a
 * circle around the centre. Items are spaced evenly at 360 divided by the item count, and the
 * whole ring is turned back by rotationOffset. Each position is applied through a remembered
 * WheelItemGraphicsLayer, and only the first item is passed true to itemContent.
 */
package com.privador.stargame.feature.lottery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import com.jalnebex.APP.R

import kotlin.math.cos
import kotlin.math.sin

// Named so that Java (LotteryGridContent) can call it: a Dp parameter would mangle the JVM name.
@JvmName("RotatingWheel")
@Composable
fun <T> RotatingWheel(
    modifier: Modifier,
    items: ArrayList<T>,
    rotationOffset: Float,
    radius: Dp,
    itemContent: @Composable (T, Boolean) -> Unit
) {
    val density = LocalDensity.current
    val anglePerItem = 360f / items.size
    // Converted once so the trigonometry below works in pixels, the unit that graphicsLayer
    // translations use.
    val radiusPx = density.run { radius.toPx() }
    Box(modifier = modifier) {

        Image(
            painter = painterResource(R.mipmap.ic_lottery_panel_bg),
            contentDescription = "Lottery Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // 遍历每个项目项，计算其在圆盘上的位置
        items.forEachIndexed { index, item ->
            // 计算这个图标的角度
            val angle =
                (index * anglePerItem) - rotationOffset
            // Example: 8 items give 45 degrees each, and index 2 with offset 90 gives 0 degrees.
            // So x equals radiusPx and y is 0, right of centre; larger angles move down the screen
            // because y grows downward.
            val angleInRadians = Math.toRadians(angle.toDouble())
            val x = cos(angleInRadians) * radiusPx
            val y = sin(angleInRadians) * radiusPx
            // 【最终布局】: 实例化并应用
            Box(
                modifier = Modifier
                    .graphicsLayer(
                        remember(x, y, angle) {
                            WheelItemGraphicsLayer(
                                translationX = x,
                                translationY = y,
                                rotationOffset = angle,
                            )
                        }
                    )
                    .align(Alignment.Center)
            ) {
                itemContent(item, index == 0)
            }
        }
    }
}
