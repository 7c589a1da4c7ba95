/*
 * Shows a full-width modal dialog with a title, a tip text, an OK button and a close icon drawn
 * over the top-start corner. Tapping outside, a system dismiss request, the OK button and the icon
 * all call the same onDismiss. The dialog does not hide itself, so the caller removes it from
 * composition in that callback.
 */
package com.privador.stargame.feature.main.window

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.bytedance.sdk.openadsdk.res.layout.helper.UiHelper
import com.privador.stargame.core.commonui.ComposeCommonBtn
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.ui.theme.DarkSlate
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.WhiteColor
import com.jalnebex.APP.R

@Composable
fun TipWindow(
    tip: String,
    // Null shows the default rule title.
    title: String? = null,
    onDismiss: () -> Unit,
) {
    // usePlatformDefaultWidth = false removes the platform's dialog width limit, so fillMaxWidth
    // reaches the window edges and only the 22dp padding insets the card.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {

        // The 22dp padding goes in before the roundedBackground call and the 28dp padding after
        // it, so 28dp insets the content inside whatever roundedBackground adds.
        val modifier = UiHelper.roundedBackground(
            20f,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp, vertical = 0.dp),
            WhiteColor.value.toLong()
        )
            .padding(horizontal = 28.dp, vertical = 0.dp)
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Spacer sizes are written as differences: this one comes to 24dp, the one after
                // the title to 26dp, the one before the button to 20dp and the last one to 30dp.
                SpaceHeight(32.dp - 8.dp)
                // A null title falls back to the rule_detail string resource.
                Text(
                    title ?: stringResource(R.string.rule_detail),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    color = DarkSlate,
                )
                SpaceHeight(37.dp - 11.dp)
                // The body text wraps within the card's inner width, which is the window width
                // minus 22dp and 28dp on each side.
                Text(
                    tip, color = DimGrey,
                    fontSize = 14.sp,
                )

                SpaceHeight(29.dp - 9.dp)

                // The button is 42dp tall and fills the available width. Its click goes to
                // onDismiss, just like the close icon.
                ComposeCommonBtn(
                    Modifier
                        .fillMaxWidth()
                        .height(50.dp - 8.dp),
                    text = stringResource(R.string.ok),
                    fontSize = 16.sp,
                    onClick = { onDismiss() },
                )

                SpaceHeight(40.dp - 10.dp)

            }

            // Declared after the Column, so it draws on top of it at the top-start corner. It closes
            // through the same onDismiss.
            Image(
                painterResource(id = R.mipmap.ic_close),
                "Close",
                Modifier.clickable(onClick = onDismiss)
            )
        }

    }
}
