/*
 * Shows a red-packet prompt in a Dialog filled from a RedPacketRainOpenCheckModel, while the
 * caller keeps control of visibility through two callbacks. onDismiss fires from the close icon
 * and from the dialog's own dismiss request, which excludes outside taps. openPackageClick fires
 * on a tap anywhere on the artwork box. If config or user_status is null, the texts fall back to
 * empty strings and a remaining count of 0 instead of failing.
 */
package com.privador.stargame.feature.main.window

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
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
import com.privador.stargame.feature.common.data.bean.RedPacketRainOpenCheckModel
import com.jalnebex.APP.R

/**
 * The composable never hides itself, so the dialog stays on screen until the caller stops
 * composing it, typically in response to one of the two callbacks.
 */
@Composable
fun PackageRainWindow(
    model: RedPacketRainOpenCheckModel,
    onDismiss: () -> Unit,
    openPackageClick: () -> Unit
) {
    // usePlatformDefaultWidth = false lets the 279dp column set the dialog's width instead of the
    // platform default. With dismissOnClickOutside = false, a tap on the scrim does not reach
    // onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier.width(279.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This uses the same modifier order as the reward card: a 48dp tap target, a 28dp
            // drawn icon after the 10dp padding, and alignment to the end edge.
            Image(
                painter = painterResource(id = R.mipmap.ic_close),
                contentDescription = "Close",
                modifier = Modifier
                    .size(48.dp)
                    .clickable {
                        onDismiss.invoke()
                    }
                    .padding(10.dp)
                    .align(Alignment.End)
            )
            // The whole box, including the background, overlay icon and texts, is one tap target
            // for openPackageClick. Its height is at least the background image's height after
            // FillWidth scales it to 279dp.
            Box(
                modifier = Modifier.fillMaxWidth().clickableWithoutRipple(openPackageClick),
                contentAlignment = Alignment.TopStart
            ) {

                // Background image
                Image(
                    painter = painterResource(id = R.mipmap.ic_open_package_bg),
                    contentDescription = "Background",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                // Drawn after the background, this 104dp icon sits on top of it, 34dp from the end
                // and 16dp from the bottom. It has no click handler of its own, so taps on it go
                // to the box.
                Image(
                    painter = painterResource(id = R.mipmap.ic_click),
                    contentDescription = "Open red package",
                    modifier = Modifier
                        .padding(end = 34.dp, bottom = 16.dp)
                        .size(104.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Fit
                )
                // Centered content
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 54.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null config or a null name both yield an empty string. The 36sp line then
                    // stays blank but still takes its height, so the layout below does not shift.
                    Text(
                        text = model.config?.name ?: "",
                        color = Color(0xFFFDEB80),
                        fontSize = 36.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    SpaceHeight(height = 10.dp)
                    // The description uses the same null fallback as the name above. The 10dp
                    // spacer keeps a fixed gap between the two lines even when either one is
                    // empty.
                    Text(
                        text = model.config?.description ?: "",
                        color = Color(0xFFFDEB80),
                        fontSize = 22.sp
                    )
                }
                // Bottom center text
                Text(
                    text = stringResource(
                        R.string.today_package_balance,
                        (model.user_status?.remaining_count ?: 0).toString()
                    ),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 24.dp),
                    color = Color(0xFFFDEB80),
                    fontSize = 12.sp
                )
            }
        }
    }
}
