/*
 * Defines the app's fixed colour constants as Compose Color values in 0xAARRGGBB form, all with
 * full alpha. Only the three *Light colours feed the colour scheme in Theme.kt.
 */
package com.privador.stargame.ui.theme

import androidx.compose.ui.graphics.Color

val PrimaryLight = Color(0xFF6650A4)
val SecondaryLight = Color(0xFF625B71)
val TertiaryLight = Color(0xFF7D5260)

val SkyBlue = Color(0xFF37CAFF)
val SoftBlue = Color(0xFF69ADFF)

val CoralPink = Color(0xFFFF8E92)
val WarmRed = Color(0xFFF83E54)
val LightOrange = Color(0xFFFBAF5B)
val DeepOrange = Color(0xFFFA4F01)

/**
 * WhiteContent below holds the same value, so changing one does not change the other.
 */
val WhiteColor = Color(0xFFFFFFFF)           // 纯白
val LightGrey = Color(0xFFF5F5F5)            // 极淡灰
val PaleBlue = Color(0xFF6AAEFF)
val WhiteContent = Color(0xFFFFFFFF)

val BlackColor = Color(0xFF000000)           // 纯黑
val DarkSlate = Color(0xFF333333)
val DimGrey = Color(0xFF666666)
val MediumGrey = Color(0xFF777777)
val SlateGrey = Color(0xFF999999)
val PaleCream = Color(0xFFF8F8F8)
val LightPeach = Color(0xFFFF9426)

val ErrorRed = Color(0xFFFF3A3A)
val DarkBlueAccent = Color(0xFF49C0FF)
val SurfaceTint = Color(0xFFB8B8B8)
