/*
 * Shows a full-width modal dialog offering a package to open, with a close icon above a tappable
 * card. The caller controls visibility: onDismiss runs from the close icon and from any platform
 * dismiss request, while a tap anywhere on the card calls openPackageClick. Inside the card, one
 * Box stacks a background image, the title texts and a pointer icon, and later children draw over
 * earlier ones.
 */
package com.privador.stargame.feature.main.window

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.core.commonui.clickableWithoutRipple
import com.jalnebex.APP.R

@Composable
fun GamePackageWindow(
    onDismiss: () -> Unit,
    openPackageClick: () -> Unit
) {
    // Turning off the platform default width lets the Column's fillMaxWidth reach the window
    // width, leaving only the 40dp margins on each side.
    Dialog(
        onDismissRequest = onDismiss,
        DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Modifier order matters here. size sets a 48dp touch target and clickable covers all
            // of it, while the later 10dp padding shrinks only the drawn icon to 28dp. align(End)
            // pushes the icon to the right edge of this Start-aligned column.
            Image(
                painter = painterResource(id = R.mipmap.ic_close),
                contentDescription = "Close",
                modifier = Modifier
                    .size(48.dp)
                    .clickable(onClick = onDismiss)
                    .padding(10.dp)
                    .align(Alignment.End)
            )
            // The Box wraps its content, so its height comes from the background image, which
            // FillWidth scales to the full width while keeping its aspect ratio.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithoutRipple(onClick = openPackageClick),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_open_package_bg),
                    contentDescription = "Background",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                // Overlays the background, and the 54dp top padding sets where the titles begin on
                // the image.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 54.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                )
                {
                    // Both texts use the same color; only the title is SemiBold and larger, at
                    // 36sp against 22sp.
                    Text(
                        text = stringResource(id = R.string.game_pass_package),
                        color = Color(0xFFFDEB80),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 36.sp
                    )
                    SpaceHeight(height = 10.dp)
                    Text(
                        text = stringResource(id = R.string.a_lot_of_package),
                        color = Color(0xFFFDEB80),
                        fontSize = 22.sp
                    )
                }
                // Anchored to the Box's bottom-right corner and then inset, so it sits 16dp above
                // the bottom and 60dp from the right edge. It has no click handler of its own, so
                // taps on it reach the Box.
                Image(
                    painter = painterResource(id = R.mipmap.ic_click),
                    contentDescription = "Open red package",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 16.dp, end = 60.dp)
                )
            }
        }
    }
}
