/*
 * Shows a bottom-anchored dialog that collects two single-line text entries, labelled by the
 * real_name and id_card string resources, and hands both to onConfirm. The typed text lives in two
 * remembered state holders inside the dialog content, and the submit button reads them on every
 * recomposition to decide whether it is enabled. onDismiss is wired to both the dialog's dismiss
 * request and the close icon, while isLoginMode only switches the tip text at the bottom.
 * Confirming does not close the dialog by itself, so the caller must stop composing it.
 */
package com.privador.stargame.feature.main.window

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.privador.stargame.core.commonui.ComposeCommonBtn
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.ui.theme.DarkSlate
import com.privador.stargame.ui.theme.DimGrey
import com.jalnebex.APP.R

/**
 * With the default no-op onDismiss, back presses and the close icon do nothing visible, because
 * the dialog stays shown for as long as the caller composes it.
 */
@Composable
fun AuthenticationWindow(
    onDismiss: () -> Unit = {},
    onConfirm: (String, String) -> Unit,
    isLoginMode: Boolean = false  // 是否为登录模式
) {
    // Turning off usePlatformDefaultWidth lets the content span the full window width, so the
    // full-size Box below can push the panel to the bottom edge.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        // Filling the whole dialog and aligning to BottomCenter is what places the panel at the
        // bottom, like a sheet.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Only the top corners are rounded because the panel's bottom sits on the window edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                SpaceHeight(16.dp)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(R.string.authentication),
                        modifier = Modifier
                            .align(Alignment.Center),
                        color = DarkSlate,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    // Modifier order matters here: the 48dp size sets the touch area, clickable
                    // covers all of it, and the inner 10dp padding shrinks the drawn icon to 48 -
                    // 2 × 10 = 28dp.
                    Image(
                        painter = painterResource(id = R.mipmap.ic_close),
                        contentDescription = "Close",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(48.dp)
                            .clickable(onClick = onDismiss)
                            .padding(10.dp)
                            .align(Alignment.CenterEnd),
                        colorFilter = ColorFilter.tint(DarkSlate)
                    )
                }
                // The state is held with remember, not rememberSaveable, so typed text is lost
                // when the dialog leaves composition or the activity is recreated.
                SpaceHeight(8.dp)
                // 第一个输入框
                val input1State = remember { mutableStateOf("") }
                // 第二个输入框
                val input2State = remember { mutableStateOf("") }
                // Padding comes before height and background, so the rounded background is inset
                // 22dp on each side instead of spanning the full width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 22.dp)
                        .height(52.dp).background(Color(0xFFF6F7F9), RoundedCornerShape(12.dp)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The fixed 83dp label width keeps the dividers and text fields of both rows
                    // lined up.
                    Text(
                        text = stringResource(R.string.real_name),
                        modifier = Modifier
                            .width(83.dp),
                        color = DarkSlate,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                    VerticalDivider(
                        modifier = Modifier.height(28.dp),
                        color = Color(0xFFCFCFCF)
                    )
                    // fillMaxWidth inside the Row takes only the width left after the label and
                    // the divider.
                    TextField(
                        value = input1State.value,
                        onValueChange = { input1State.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text(text = stringResource(R.string.real_name_hint)) },
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                        ),
                    )
                }

                SpaceHeight(14.dp)

                // This row copies the first one's layout and styling but is bound to input2State.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 22.dp)
                        .height(52.dp).background(Color(0xFFF6F7F9), RoundedCornerShape(12.dp)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(R.string.id_card),
                        modifier = Modifier
                            .width(83.dp),
                        color = DarkSlate,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                    VerticalDivider(
                        modifier = Modifier.height(28.dp),
                        color = Color(0xFFCFCFCF)
                    )
                    // Edits here only update input2State; no length or format check is applied
                    // while typing.
                    TextField(
                        value = input2State.value,
                        onValueChange = { input2State.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text(text = stringResource(R.string.id_card_hint)) },
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                        ),
                    )
                }
                SpaceHeight(38.dp)
                // Recomputed on each recomposition from the current text, and it checks only for
                // emptiness, so an entry of a single space already counts as filled.
                val enable = input1State.value.isNotEmpty() && input2State.value.isNotEmpty()
                // The button gets Color.Unspecified while enabled and a fixed color otherwise, and
                // enabled also blocks clicks while either field is empty.
                ComposeCommonBtn(
                    modifier = Modifier.width(240.dp).height(42.dp),
                    text = stringResource(R.string.commit),
                    containerColor = if (enable) Color.Unspecified else Color(0xFFC5C5C5),
                    enabled = enable,
                    onClick = { onConfirm(input1State.value, input2State.value) }
                )
                SpaceHeight(32.dp)
                // This tip is the only part of the dialog that depends on isLoginMode.
                Text(
                    text = if (isLoginMode) {
                        stringResource(R.string.login_authentication_tip)
                    } else {
                        stringResource(R.string.authentication_tip)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 22.dp),
                    color = DimGrey,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 15.sp
                )
                // This fixed bottom spacer keeps the content clear of the window's lower edge.
                SpaceHeight(110.dp)
            }
        }
    }
}
