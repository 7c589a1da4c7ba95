/*
 * Renders a 316dp-wide reward card with no parameters or state, so every figure it shows comes
 * from string resources or literals in the layout. A close icon sits above an outer rounded card.
 * Inside that card, an inner rounded card stacks a heading, a two-column amount row split by a
 * divider, and a balance line. Below the inner card, still on the outer card's background, come a
 * caption and a countdown row. Unlike PackageRainWindow, it opens no Dialog of its own, so the
 * caller decides where it is shown.
 */
package com.privador.stargame.feature.main.window

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.core.commonui.SpaceWidth
import com.privador.stargame.ui.theme.BlackColor
import com.privador.stargame.ui.theme.ErrorRed
import com.privador.stargame.ui.theme.LightPeach
import com.privador.stargame.ui.theme.SlateGrey
import com.jalnebex.APP.R

@Composable
fun PackageRainRewardWindow() {
    // The 316dp width bounds every child. fillMaxWidth inside resolves against it, so the outer
    // card is 316dp wide and the inner card is 316 - 2 * 18 = 280dp.
    Column(
        modifier = Modifier.width(316.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // size(48.dp) comes before clickable and padding, so the touch area is the full 48dp
        // square while padding(10.dp) shrinks the drawn icon to 28dp. align(Alignment.End) moves
        // it to the end edge even though the column centres its other children.
        Image(
            painter = painterResource(id = R.mipmap.ic_close),
            contentDescription = "Close",
            modifier = Modifier
                .size(48.dp)
                .clickable {
                }
                .padding(10.dp)
                .align(Alignment.End)
        )
        // background with a shape is applied before padding, so the 18dp padding lies inside the
        // coloured rounded area. That padding frames the inner card and the caption rows below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFEB3037), RoundedCornerShape(30.dp))
                .padding(18.dp), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The inner card has no padding of its own, so its vertical rhythm comes only from the
            // SpaceHeight spacers of 38, 32, 31 and 39dp between its rows.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFFFFFF), RoundedCornerShape(22.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // This 38dp spacer keeps the heading away from the card's top edge, since the
                // inner column starts flush with its rounded corner.
                SpaceHeight(height = 38.dp)
                Text(
                    text = stringResource(R.string.congratulations),
                    color = BlackColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                )
                SpaceHeight(height = 32.dp)
                // Weighted children make the row fill its 280dp maximum width. After the 1dp
                // divider, each column gets (280 - 1) / 2 = 139.5dp, which keeps both amounts
                // centred in equal halves whatever their text length.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "100",
                            color = LightPeach,
                            fontSize = 26.sp,
                            fontWeight = FontWeight.Medium
                        )
                        SpaceHeight(height = 10.dp)
                        Text(
                            text = stringResource(R.string.coin),
                            color = LightPeach,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    // The divider is 34dp tall and centred by the row's CenterVertically, so it is
                    // shorter than the stacked 26sp number, 10dp gap and 13sp label on either
                    // side.
                    VerticalDivider(
                        modifier = Modifier.height(34.dp),
                        thickness = 1.dp,
                        color = Color(0xFFD8D8D8)
                    )
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "100",
                            color = ErrorRed,
                            fontSize = 26.sp,
                            fontWeight = FontWeight.Medium
                        )
                        SpaceHeight(height = 10.dp)
                        Text(
                            text = stringResource(R.string.package_yuan),
                            color = ErrorRed,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
                SpaceHeight(height = 31.dp)
                // This row is neither weighted nor full-width, so it wraps its content. The
                // parent's CenterHorizontally then centres the label, the 20dp coin icon and the
                // balance text as one group.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(R.string.my_coin),
                        color = SlateGrey,
                        fontSize = 11.sp
                    )
                    SpaceWidth(width = 3.dp)
                    Image(
                        painter = painterResource(id = R.mipmap.ic_coin),
                        contentDescription = "coin",
                        modifier = Modifier.size(20.dp)
                    )
                    SpaceWidth(width = 3.dp)
                    // stringResource fills the resource's two format placeholders in order with
                    // these arguments. The resource text decides where each value appears.
                    Text(
                        text = stringResource(R.string.coin_to_yuan2, "0", "0"),
                        color = SlateGrey,
                        fontSize = 11.sp
                    )
                }
                SpaceHeight(height = 39.dp)
            }
            // This spacer and the caption and row after it belong to the outer column, so they
            // draw on the outer card's background beneath the inner card.
            SpaceHeight(height = 12.dp)
            Text(
                text = stringResource(R.string.next_rain_time),
                color = Color(0xCCFFFFFF),
                fontSize = 12.sp
            )
            SpaceHeight(height = 7.dp)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // No size modifier is given, so the countdown icon draws at the painter's
                // intrinsic size, unlike the fixed 20dp coin icon above.
                Image(
                    painter = painterResource(id = R.mipmap.ic_coutdown),
                    contentDescription = "Countdown"
                )
                SpaceWidth(width = 2.dp)
                Text(
                    text = "00:00",
                    color = Color(0xFFFFFFFF),
                    fontSize = 12.sp
                )
            }
        }
    }
}
