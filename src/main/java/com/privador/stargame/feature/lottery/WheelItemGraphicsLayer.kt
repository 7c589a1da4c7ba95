/*
 * Moves a wheel item by precomputed pixel offsets, narrowed from Double, and turns it by its angle
 * plus a quarter turn.
 */
package com.privador.stargame.feature.lottery

import androidx.compose.ui.graphics.GraphicsLayerScope

// 转盘项的图层变换：平移到圆周上的位置，并沿径向旋转
class WheelItemGraphicsLayer(
    val translationX: Double,
    val translationY: Double,
    val rotationOffset: Float
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.translationX = translationX.toFloat()
        graphicsLayerScope.translationY = translationY.toFloat()
        graphicsLayerScope.rotationZ =
            rotationOffset + 90f
    }
}
