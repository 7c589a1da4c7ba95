/*
 * Draws a pill-shaped Material 3 button with one text label. The fill comes from a background on
 * the modifier, either a horizontal two-color gradient or a solid color. The Button's own
 * container is transparent so that fill shows through, and zero content padding lets the label set
 * the size, with a 28 dp minimum height.
 */
package com.privador.stargame.core.commonui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Leaving containerColor at Color.Unspecified selects the gradientStart-to-gradientEnd gradient;
 * any other value paints that solid color instead.
 */
@Composable
fun ComposeCommonBtn(
    modifier: Modifier,
    text:String,
    textColor: Color = Color.White,
    onClick: () -> Unit = {},
    fontSize: TextUnit = 14.sp,
    weight: FontWeight = FontWeight.Medium,
    containerColor: Color = Color.Unspecified,
    gradientStart: Color = com.privador.stargame.ui.theme.SkyBlue,
    gradientEnd: Color = com.privador.stargame.ui.theme.SoftBlue,
    enabled: Boolean = true
) {
    // The modifier background ignores enabled, so a disabled button keeps its gradient. A 100 dp
    // radius is clamped to half the height, so 28 dp ends are fully round.
    Button(
        onClick = onClick,
        // Gradient background unless a solid container color is given
        modifier = modifier.background(
               if (containerColor == Color.Unspecified) Brush.horizontalGradient(
                      listOf(
                          gradientStart,
                          gradientEnd
                        )
                   ) else SolidColor(containerColor),

            shape = RoundedCornerShape(100.dp)
        ).defaultMinSize(minHeight = 28.dp),
        enabled = enabled,
        colors =  ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.White
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The explicit textColor here overrides the white contentColor set above.
        Text(
            text = text,
            color = textColor,
            fontSize = fontSize,
            fontWeight = weight,
        )

    }
}
