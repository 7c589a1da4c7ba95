/*
 * Wraps content in MaterialTheme with a light scheme that sets only primary, secondary and
 * tertiary. Other roles and typography keep Material 3 defaults.
 */
package com.privador.stargame.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val LightColorScheme = lightColorScheme(
    // 主色调
    primary = PrimaryLight,

    // 次要颜色
    secondary = SecondaryLight,

    // 第三颜色
    tertiary = TertiaryLight
)

@Composable
fun StarGameTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = LightColorScheme,
        content = content
    )
}
