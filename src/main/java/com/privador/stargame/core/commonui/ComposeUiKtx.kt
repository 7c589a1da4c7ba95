/*
 * Provides Modifier extensions for a desaturated drawing effect, a click with no press feedback, a
 * click with a ripple clipped to a rounded shape, and a vertical scroll that is left off in
 * inspection mode. Each extension returns a chained Modifier. verticalScrollSave must be called
 * during composition because it reads LocalInspectionMode and remembers its scroll state.
 */
package com.privador.stargame.core.commonui

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * When enabled, content is drawn into an offscreen layer whose paint applies a saturation of 0.2,
 * so colors keep 20% of their saturation. When disabled, the receiver is returned unchanged. A new
 * Paint is built on every draw pass.
 */
fun Modifier.applyGrayscale(enabled: Boolean): Modifier {
    return if (enabled) {
        this.drawWithContent {
            val paint = Paint().apply {
                colorFilter = ColorMatrixColorFilter(
                    ColorMatrix().apply {
                        setSaturation(0.2f.coerceIn(0f, 1f))
                    }
                )
            }
            drawContext.canvas.nativeCanvas.apply {
                // The layer's paint filters everything drawn before restore, so the content must
                // be drawn between saveLayer and restore.
                saveLayer(null, paint)
                drawContent()
                restore()
            }
        }
    } else this
}

fun Modifier.clickableWithoutRipple(
    onClick: () -> Unit
): Modifier {
    // Passing indication as null gives no visual press feedback while the click still fires.
    return this.clickable(
        interactionSource = MutableInteractionSource(),
        indication = null,
        onClick = onClick
    )
}

fun Modifier.roundRippleClickable(
    radius: Dp = 100.dp,
    onClick: () -> Unit
): Modifier {
    // The clip comes before clickable so the bounded ripple stays inside the rounded shape. A
    // radius of 0 or less skips clipping. The default of 100.dp is larger than most half-heights,
    // and RoundedCornerShape clamps it, so the result is a pill shape.
    return this
        .then(
            if (radius > 0.dp) {
                Modifier.clip(RoundedCornerShape(radius))
            } else Modifier
        )
        .clickable(
            interactionSource = MutableInteractionSource(),
            indication = ripple(
                bounded = true, // 水波纹会被裁剪在bounds/形状内
                radius = Dp.Unspecified, // 默认自动计算大小
                color = Color.Black.copy(alpha = 0.05f)
            ),
            onClick = onClick
        )
}

@Composable
fun Modifier.verticalScrollSave(): Modifier {
    // Inspection mode (previews) returns the receiver without scrolling.
    return if (LocalInspectionMode.current) {
        this
    } else {
        this
            .verticalScroll(rememberScrollState())
    }
}
