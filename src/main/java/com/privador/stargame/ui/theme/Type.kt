package com.privador.stargame.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// 应用自定义排版
private val appTypography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,        // 字体族
        fontWeight = FontWeight.Normal,         // 字重: 正常
        fontSize = 16.sp,                       // 字号
        letterSpacing = 0.5.sp,                 // 字间距
        lineHeight = 24.sp                      // 行高
    )
)
