/*
 * Shared Compose pieces for screens: a title bar with a back button, a tappable row card, plain
 * and dashed dividers, a gradient progress bar and fixed-size spacers. None of them keeps state.
 * The only behaviour is in the click handlers: the back button's handler comes from
 * NavigationAction, built with the current context, and the row card calls the onClick its caller
 * passes in. TitleBarHeight is shared so that the bar, its back button and the icon all line up at
 * the same height.
 */
package com.privador.stargame.core.commonui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privador.stargame.ui.theme.DarkSlate
import com.privador.stargame.ui.theme.PaleCream
import com.privador.stargame.ui.theme.SlateGrey
import com.jalnebex.APP.R

/**
 * Height of the bar's content below the status-bar inset; it is also used as the back button's
 * height and as the icon's square size.
 */
val TitleBarHeight = 48.dp

@JvmName("CommonTitleBar")
@Composable
fun CommonTitleBar(
    modifier: Modifier = Modifier,
    title: String,
    background: Color = Color.White,
    titleColor: Color = DarkSlate
) {
    val context = LocalContext.current
    // The background comes before statusBarsPadding, so the colour also fills behind the status
    // bar. The height comes after the inset, so the bar's total height is the inset plus 48dp.
    Box(
        modifier
            .fillMaxWidth()
            .background(background)
            .statusBarsPadding()
            .height(TitleBarHeight)) {
            // The back action is whatever NavigationAction returns for this context and 0.
            IconButton(
                onClick = com.privador.stargame.core.commonui.NavigationAction(context, 0),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .height(TitleBarHeight)
            ) {
                // 15dp of padding at the top and bottom of the 48dp square leaves an 18dp-high
                // area for the icon. There is no horizontal padding, so the full 48dp width is
                // kept.
                Image(
                    painter = painterResource(R.mipmap.icon_back),
                    contentDescription = "Back",
                    Modifier
                        .height(TitleBarHeight)
                        .width(TitleBarHeight)
                        .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 15.dp)
                )
            }
            // The title is centred on the whole bar, not on the space right of the button, so the
            // back button does not shift it.
            Text(
                title, Modifier.align(Alignment.Center), color = titleColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.W600
            )
    }
}

@Composable
fun CommonViewBar(
    modifier: Modifier = Modifier,
    leftText: String,
    rightText: String = "",
    showArrow: Boolean = true,
    onClick: () -> Unit
) {
    // The first 15dp padding comes before the background and the click area, so that margin is
    // neither white nor tappable. The 10dp padding after them insets the content inside the
    // rounded card.
    Row(
        modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 15.dp)
            .background(Color.White, RoundedCornerShape(10.dp))
            .roundRippleClickable( // 带圆角水波纹效果
                radius = 10.dp,
                onClick = onClick
            )
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the left text all the width left over after the right text and the
        // arrow are measured, which pushes them to the end of the card.
        Text(leftText, color = DarkSlate, modifier = Modifier.weight(1f), fontSize = 14.sp)
        Text(rightText, color = SlateGrey, fontSize = 13.sp, fontWeight = FontWeight.W500)
        // When the arrow is hidden, the right text ends flush against the card's 10dp inner
        // padding.
        if (showArrow) {
            Spacer(Modifier.size(20.dp))
            Image(painter = painterResource(R.mipmap.ic_arrow_right), contentDescription = "")
        }
    }
}

@JvmName("CommonViewDivide")
@Composable
fun CommonViewDivide(
    modifier: Modifier = Modifier,
    color: Color = PaleCream,
    thickness: Dp = 1.dp,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
) = HorizontalDivider(
    modifier = modifier.padding(start = startPadding, end = endPadding),
    thickness = thickness,
    color = color
)

@JvmName("DashedVerticalDivider")
@Composable
fun DashedVerticalDivider(
    color: Color,
    modifier: Modifier = Modifier,
    dashLength: Float = 10f,
    gapLength: Float = 5f,
    strokeWidth: Float = 1f,
) {
    // Canvas has no size of its own, so the modifier must give it one or nothing shows. The dash,
    // gap and stroke values are in pixels, not dp.
    Canvas(modifier = modifier) {
        // Dashed line running down the horizontal centre of the canvas
        drawLine(
            color = color,
            start = Offset(size.width / 2, 0f),
            end = Offset(size.width / 2, size.height),
            strokeWidth = strokeWidth,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
        )
    }
}

@JvmName("GradientProgressBar")
@Composable
fun GradientProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = Color(0x1A87153B),
    brush: Brush = Brush.horizontalGradient(
        listOf(
            Color(0xFFFF9444),
            Color(0xFFFF5C38),
        )
    ),
) {
    // The inner box fills the fraction progress of the track's width. For example, 0.3 on a 200px
    // track gives a 60px gradient bar over the color background.
    Box(modifier = modifier.background(color)) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress)
                .background(brush)
        )
    }
}

@JvmName("SpaceHeight")
@Composable
fun SpaceHeight(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

@JvmName("SpaceWidth")
@Composable
fun SpaceWidth(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}
