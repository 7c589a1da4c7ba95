/*
 * A function object that draws one vertical dashed line down the horizontal center of a DrawScope,
 * from top to bottom. It can be passed wherever a DrawScope lambda is expected. It builds a
 * framework stroke Paint with a DashPathEffect on every call.
 */
package com.privador.stargame.core.commonui

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb

class DashedLineDrawer(val color: Color, val strokeWidth: Float, val dashOn: Float, val dashOff: Float) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // 创建混合数组表示虚线样式
        val paint = Paint().asFrameworkPaint().apply {
            isAntiAlias = true // 启用抗锯齿
            color = this@DashedLineDrawer.color.toArgb() // 设置颜色
            strokeWidth = this@DashedLineDrawer.strokeWidth // 设置线条宽度
            style = android.graphics.Paint.Style.STROKE // 设置样式为仅绘制轮廓
            // The intervals repeat the drawn length and then the gap, in pixels, with phase 0 at
            // the top. For example, 4 and 2 draw 4 px, then skip 2 px.
            pathEffect = DashPathEffect(floatArrayOf(dashOn, dashOff), 0f) // 设置虚线效果
        }
        // 通过DrawScope获取原生画布
        scope.drawIntoCanvas {
            // For example, on a 10-px-wide area the line runs at x = 5 for the full height.
            it.nativeCanvas.drawLine(
                scope.size.width / 2, // 线的起点X坐标
                0f, // 线的起点Y坐标
                scope.size.width / 2, // 线的终点X坐标
                scope.size.height,// 线的终点Y坐标
                paint // 使用特定画笔绘制
            )
        }
    }
}
