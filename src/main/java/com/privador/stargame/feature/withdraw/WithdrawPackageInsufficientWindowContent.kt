/*
 * Draws a withdraw notice card: a close icon at the top-end corner, and a centred column holding a
 * title, a formatted tip and a gradient pill button with a video icon and a label. The class
 * implements a composable function type, so calling invoke produces the whole card. The class
 * keeps no state of its own.
 */
package com.privador.stargame.feature.withdraw

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bytedance.sdk.openadsdk.res.layout.helper.UiHelper
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.core.commonui.SpaceWidth
import com.privador.stargame.core.commonui.roundRippleClickable
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.SkyBlue
import com.privador.stargame.ui.theme.SoftBlue
import com.privador.stargame.ui.theme.WhiteColor
import com.privador.stargame.ui.theme.WhiteContent
import com.jalnebex.APP.R

internal class WithdrawPackageInsufficientWindowContent() : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The Box takes the size of its largest child, here the column, and the close icon
        // overlaps that column at the top-end corner.
        Box(UiHelper.roundedBackground(20, Modifier.fillMaxWidth(), WhiteColor)){
            // Modifier order matters here. The size comes before clickable and padding, so the
            // touch target is the full 60dp square, while the icon draws in the 36dp left after
            // 12dp of padding on each side (60 - 2 × 12). Because it is declared before the
            // column, it is drawn beneath it.
            Image(
                painterResource(R.mipmap.ic_close),//关闭按钮
                "Close",
                Modifier.size(60.dp)
                    .clickable {
                    }
                    .padding(12.dp)
                    .align(Alignment.TopEnd),
                colorFilter = ColorFilter.tint(DimGrey)
            )
            Column(Modifier.fillMaxWidth().padding(horizontal = 28.dp),horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    modifier = Modifier.padding(top=24.dp),
                    text = stringResource(R.string.withdraw_package_insufficient),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color.Black
                )
                SpaceHeight(38.dp)
                // Three values are passed as format arguments to the tip resource and fill its
                // placeholders in order.
                Text(text = stringResource(R.string.withdraw_package_insufficient_tip,
                    "0",
                    "0",
                    "0"
                ), fontSize = 14.sp, color = DimGrey)
                SpaceHeight(42.dp)
                // The padding comes before the background, so the 42dp-tall gradient pill is inset
                // 10dp from each side. A 100dp corner radius is more than half that height, so
                // Compose clamps it and the ends become full semicircles. The click modifier comes
                // after the background, so taps register only on the inset pill.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(42.dp)
                        .padding(horizontal = 10.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(SkyBlue, SoftBlue)
                            ),
                            shape = RoundedCornerShape(100.dp)
                        )
                        .roundRippleClickable {
                        },
                ) {
                    Image(
                        painterResource(R.mipmap.ic_sign_video),
                        "See video",
                    )
                    SpaceWidth(4.dp)
                    Text(
                        stringResource(R.string.withdraw_speed),
                        color = WhiteContent,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                SpaceHeight(30.dp)
            }
        }
    }
}
