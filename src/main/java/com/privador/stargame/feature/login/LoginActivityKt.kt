/*
 * Draws the login screen: a logo and the app name at the top, a full-width pill-shaped login
 * button, and an agreement row with a checkbox icon and tappable links. The composable keeps no
 * state of its own. The checkbox's look comes from the checked argument, and both taps are handed
 * back through the two callbacks. The caller therefore owns the agreement flag and decides what
 * the login tap does with it.
 */
@file:JvmName("LoginActivityKt")

package com.privador.stargame.feature.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privador.stargame.core.commonui.RichClickableText
import com.privador.stargame.core.commonui.clickableWithoutRipple
import com.privador.stargame.core.commonui.roundRippleClickable
import com.privador.stargame.core.commonui.NavigationAction
import com.privador.stargame.ui.theme.DarkSlate
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.PaleBlue
import com.privador.stargame.ui.theme.WhiteContent
import com.jalnebex.APP.R

/**
 * Stateless: tapping the checkbox only calls onCheckedClick, so the icon changes only when the
 * caller passes a new checked value. The login button calls onLoginClick whatever checked is.
 */
@Composable
fun StarLoginScreen(
    checked: Boolean,
    onLoginClick: () -> Unit,
    onCheckedClick: () -> Unit
) {

    // Every block stacks from the top with fixed spacers (168, 20, 146 and 24 dp) rather than
    // weights, so resizing one spacer moves every block below it.
    Column(
        modifier            = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Logo
        Spacer(modifier = Modifier.height(168.dp))
        Image(
            painter            = painterResource(R.mipmap.ic_logo),
            contentDescription = "Logo"
        )
        Spacer(modifier = Modifier.height(20.dp))

        // Name
        Text(stringResource(R.string.app_name), color = DarkSlate, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)

        // The button's modifier puts padding before background, so the fill is inset 25 dp on each
        // side of the full-width 50 dp row. RoundedCornerShape(100) means 100 percent corners,
        // which gives rounded pill ends, and the click handler is chained after the background.
        Spacer(modifier = Modifier.height(146.dp))

        // WeChat Login Button
        val bgModifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 25.dp)
            .background(color = Color(0xFF00C800), shape = RoundedCornerShape(100))

        // Button content
        Row(
            modifier = bgModifier
                .roundRippleClickable(onClick = onLoginClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment     = Alignment.CenterVertically
        ) {
            // WeChat Logo
            Image(
                painter            = painterResource(R.mipmap.ic_login_wechat),
                contentDescription = "Wechat"
            )
            // Center arrangement keeps the icon, this gap and the label together as one group in
            // the middle of the button.
            Spacer(modifier = Modifier.width(9.dp))
            Text(
                stringResource(R.string.wechat),
                color      = WhiteContent,
                fontSize   = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // The agreement row below uses a plain Modifier, so it only wraps its content and the
        // column centers it horizontally.
        Spacer(modifier = Modifier.height(24.dp))

        // Agreement
        Row(
            modifier            = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment   = Alignment.CenterVertically
        ) {

            // Check
            val checkRes = if(checked) R.mipmap.ic_check_true else R.mipmap.ic_check_false
            // The 16 dp icon is also the whole touch target, and clickableWithoutRipple adds no
            // ripple. On each recomposition, checkRes swaps the painter between the true and false
            // images.
            Image(
                modifier           = Modifier
                    .size(16.dp)
                    .clickableWithoutRipple(onCheckedClick),
                painter            = painterResource(checkRes),
                contentDescription = "Check"
            )

            // Text
            val context = LocalContext.current
            // remember(context) keeps one NavigationAction per link across recompositions and
            // rebuilds it only when the context changes. Each label string is paired with the
            // action it triggers: kind 6 opens the user agreement, kind 5 the privacy policy.
            RichClickableText(
                modifier       = Modifier
                    .padding(horizontal = 8.dp)
                    .wrapContentWidth(),
                fullText       = stringResource(R.string.login_agree_agreement),
                items          = listOf(
                    stringResource(R.string.user_agreement) to remember(context) { NavigationAction(context, 6) },
                    stringResource(R.string.private_agreement) to remember(context) { NavigationAction(context, 5) }
                ),
                color          = DimGrey,
                linkColor      = PaleBlue,
                fontSize       = 12.sp
            )
        }

    }

}
