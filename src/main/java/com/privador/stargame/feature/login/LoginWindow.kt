/*
 * Shows a full-width modal card asking the user to accept the user and privacy agreements. There
 * are two variants, and they differ only in the title string and in the integers handed to
 * NavigationAction and LoginPairCallback. Neither function keeps any visibility state, so the
 * caller decides when the dialog is in composition and must remove it from its own callbacks.
 * Inside the card, a title sits above a RichClickableText with two linked agreement phrases,
 * followed by a refuse button and an accept button. Each button's handler is a LoginPairCallback
 * built from onDismiss plus either onRefuse or onAccept.
 */
package com.privador.stargame.feature.login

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.privador.stargame.core.commonui.ComposeCommonBtn
import com.privador.stargame.core.commonui.NavigationAction
import com.privador.stargame.core.commonui.RichClickableText
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.PaleBlue
import com.privador.stargame.ui.theme.WhiteColor
import com.jalnebex.APP.R

/**
 * 此页面用于弹出隐私协议弹框
 */
@Composable
fun AppPrivateWindow(onDismiss: () -> Unit, onRefuse: () -> Unit = {}, onAccept: () -> Unit = {}) {
    // onRefuse and onAccept default to empty lambdas, so a caller may pass only onDismiss. With
    // these properties, back presses and taps outside do not trigger onDismissRequest, which
    // leaves the buttons as the way out. Turning off usePlatformDefaultWidth lets the card span
    // the screen width instead of the platform's narrower dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false
        )
    ) {
        // Padding comes before background, so the 22dp is a margin outside the white rounded card
        // rather than space inside it; on a 360dp-wide screen the card is 316dp wide.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp)
                .background(color = WhiteColor, shape = RoundedCornerShape(20.dp)),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.user_info_protect), fontSize = 20.sp, fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(26.dp))
            // Context is read here because NavigationAction takes it; the remember(context) calls
            // reuse the same action objects across recompositions and build new ones only when the
            // context changes.
            val context = LocalContext.current
            // The remembered actions are keyed only on context, so their integer arguments must
            // stay constants; a value that changed between recompositions would not rebuild the
            // action.
            RichClickableText(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .wrapContentWidth(),
                fullText = stringResource(id = R.string.login_agree_agreement2),
                items = listOf(
                    stringResource(R.string.user_agreement) to remember(context) { NavigationAction(context,7) },
                    stringResource(R.string.private_agreement) to remember(context) { NavigationAction(context,8) }),
                color = DimGrey,
                linkColor = PaleBlue,
                fontSize = 14.sp,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Both buttons take weight 1f, so they split what is left after the 18dp side padding
            // and the 20dp spacer: with a 316dp card, (316 − 36 − 20) / 2 gives 130dp per button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The handler is remembered on onDismiss and onRefuse, so a caller passing a fresh
                // lambda on every recomposition gets a new LoginPairCallback each time; the third
                // argument is different for each of the four buttons in this file, from 0 to 3.
                ComposeCommonBtn(
                    modifier = Modifier
                        .height(42.dp)
                        .weight(1f),
                    text = stringResource(R.string.login_refuse),
                    onClick = remember(onDismiss,onRefuse) { LoginPairCallback(onDismiss,onRefuse,0)},
                    containerColor = Color(0xFFB8B8B8),
                )
                Spacer(modifier = Modifier.width(20.dp))
                // No containerColor is passed here, so ComposeCommonBtn's default applies, while
                // the refuse button uses a fixed grey.
                ComposeCommonBtn(
                    modifier = Modifier
                        .height(42.dp)
                        .weight(1f),
                    text = stringResource(R.string.login_accept),
                    onClick = remember(onDismiss,onAccept) { LoginPairCallback(onDismiss,onAccept,1)},
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}


/**
 * Same dialog behaviour and layout as AppPrivateWindow, but with the love_tips title, navigation
 * values 9 and 10, callback values 2 and 3, and no default callbacks, so callers must supply all
 * three lambdas.
 */
@Composable
fun LoginPrivateWindow(
    onDismiss: () -> Unit, onRefuse: () -> Unit, onAccept: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp)
                .background(color = WhiteColor, shape = RoundedCornerShape(20.dp)),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.love_tips), fontSize = 20.sp, fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(26.dp))
            val context = LocalContext.current
            RichClickableText(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .wrapContentWidth(),
                fullText = stringResource(id = R.string.login_agree_agreement2),
                items = listOf(
                    stringResource(R.string.user_agreement) to remember(context) { NavigationAction(context,9 )},
                    stringResource(R.string.private_agreement) to remember(context) { NavigationAction(context,10) }
                ),
                color = DimGrey,
                linkColor = PaleBlue,
                fontSize = 14.sp,
            )
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ComposeCommonBtn(
                    modifier = Modifier
                        .height(42.dp)
                        .weight(1f),
                    text = stringResource(R.string.login_refuse),
                    onClick = remember(onDismiss,onRefuse) { LoginPairCallback(onDismiss,onRefuse,2)},
                    containerColor = Color(0xFFB8B8B8),
                )
                Spacer(modifier = Modifier.width(20.dp))
                ComposeCommonBtn(
                    modifier = Modifier
                        .height(42.dp)
                        .weight(1f),
                    text = stringResource(R.string.login_accept),
                    onClick = remember(onDismiss,onAccept) { LoginPairCallback(onDismiss,onAccept,3)}
                )
            }
            // The bottom spacer keeps 20dp between the buttons and the card's rounded lower edge,
            // matching the gap above the button row.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
