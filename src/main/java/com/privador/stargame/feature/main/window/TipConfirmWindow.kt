/*
 * Shows two modal confirmation dialogs, each a white rounded card inside a Compose `Dialog`. The
 * first asks the user to confirm an account action, with a main button and a text link. The second
 * takes a caller-supplied title, message and two button labels. In both, each action first calls
 * `onDismiss` and then its own callback, so the caller hides the dialog before acting. Neither
 * dialog closes on back press or an outside tap.
 */
package com.privador.stargame.feature.main.window

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.privador.stargame.core.commonui.ComposeCommonBtn
import com.privador.stargame.core.commonui.roundRippleClickable
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.MediumGrey
import com.privador.stargame.ui.theme.WhiteColor
import com.jalnebex.APP.R

/**
 * `onLater` defaults to a no-op, so callers that only care about confirming can omit it;
 * `onDismiss` still runs when the link is tapped.
 */
@Composable
fun CancelUserConfirmWindow(
    onDismiss: () -> Unit,
    onLater: () -> Unit = {},
    onConfirm: () -> Unit,
) {
    // With back press and outside taps disabled, `onDismissRequest` is not fired by either, so the
    // dialog closes only through the buttons calling `onDismiss`. Turning off the platform default
    // width lets `fillMaxWidth` span the whole window.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false,
        )
    ) {
        // Modifier order matters: the first 22dp padding comes before `background`, so it is a
        // margin outside the card, while the 28dp padding after it insets the content. On a 360dp
        // window the card is 316dp wide and the content is 260dp.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 22.dp).background(WhiteColor, RoundedCornerShape(20.dp))
                .padding(horizontal = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.cancel_user_account_handle), color = Color(0xFFCE071E),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(26.dp))
            Text(
                text = stringResource(id = R.string.confirm_cancel_user_account),
                color = DimGrey,
                fontSize = 15.sp,
                modifier = Modifier.padding(horizontal = 8.dp).wrapContentWidth()
            )
            Spacer(Modifier.height(32.dp))

            // `onDismiss` runs before `onConfirm`, so the caller's hide logic runs before the
            // confirm action.
            ComposeCommonBtn(
                modifier = Modifier.fillMaxWidth().height(42.dp),
                text = stringResource(R.string.cancel_user_account_ok),
                onClick = { onDismiss();onConfirm() },
                fontSize = 16.sp,
            )

            // The click modifier comes before the vertical padding, so the 16dp above and below
            // the text is part of the tappable area.
            Text(
                stringResource(id = R.string.cancel_user_account_later),
                color = MediumGrey,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth().roundRippleClickable { onDismiss();onLater() }
                    .padding(vertical = 16.dp)
            )

            Spacer(Modifier.height(10.dp))
        }

    }
}

/**
 * The default `title` calls `stringResource`, which is allowed here because default arguments of a
 * composable are evaluated in composable context.
 */
@Composable
fun TipsConfirmWindow(
    onDismiss: () -> Unit,
    title: String = stringResource(R.string.love_tips),
    message: String,
    cancelText: String,
    onCancel: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false,
        )
    ) {
        // Unlike the first dialog, the card has no inner horizontal padding; the button row
        // supplies its own 18dp inset.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 22.dp).background(WhiteColor, RoundedCornerShape(20.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(24.dp))
            Text(
                text = title, fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(26.dp))
            Text(
                text = message,
                color = DimGrey,
                fontSize = 14.sp,
                modifier = Modifier.padding(horizontal = 8.dp).wrapContentWidth()
            )
            Spacer(Modifier.height(20.dp))
            // Both buttons use weight 1f, so they split the remaining width evenly. On a 316dp
            // card, 280dp remains after padding and 260dp after the 20dp gap, giving each button
            // 130dp.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The grey container colour marks this as the secondary choice; it still dismisses
                // before calling `onCancel`.
                ComposeCommonBtn(
                    modifier = Modifier.height(42.dp).weight(1f),
                    text = cancelText,
                    onClick = { onDismiss();onCancel() },
                    containerColor = Color(0xFFB8B8B8)
                )
                Spacer(Modifier.width(20.dp))
                ComposeCommonBtn(
                    modifier = Modifier.height(42.dp).weight(1f),
                    text = confirmText,
                    onClick = { onDismiss();onConfirm() },
                )
            }


            Spacer(Modifier.height(20.dp))
        }

    }
}
