/*
 * Shows a daily check-in dialog built from one SignModel. The dialog has a header with the
 * checkin_day count and a rule chip, a five-column grid of day cells, and an action button whose
 * look depends on checkin_status. SignMainWindow holds the only local state, a flag that composes
 * a TipWindow with the rule text. SignDayContentUI turns each checkin_config entry into a
 * SignDayItemUI. That item picks one of three cell composables by config.type and passes along
 * whether the day has been reached. The button click goes to GameActionFunction with the model and
 * the double callback, and cancel is called only from the dialog's dismiss request.
 */
package com.privador.stargame.feature.task.window

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.core.commonui.SpaceWidth
import com.privador.stargame.core.commonui.applyGrayscale
import com.privador.stargame.core.commonui.clickableWithoutRipple
import com.privador.stargame.core.commonui.loadImage
import com.privador.stargame.core.commonui.roundRippleClickable
import com.privador.stargame.feature.common.data.bean.SignConfig
import com.privador.stargame.feature.common.data.bean.SignModel
import com.privador.stargame.feature.game.GameActionFunction
import com.privador.stargame.feature.main.MainBooleanSetter
import com.privador.stargame.feature.main.window.TipWindow
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.SurfaceTint
import com.privador.stargame.ui.theme.WhiteColor
import com.privador.stargame.ui.theme.WhiteContent
import com.jalnebex.APP.R

/**
 * Lays the day cells out in a fixed five-column grid with 8dp gaps and 8dp outer padding, so seven
 * entries give one row of five and a second row of two. Every cell gets the same sign.checkin_day,
 * which it compares against its own config.day.
 */
@Composable
fun SignDayContentUI(sign: SignModel) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(5),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // There is one cell per checkin_config entry, in list order. An empty list leaves the grid
        // empty.
        itemsIndexed(sign.checkin_config.orEmpty()) { _, config ->
            SignDayItemUI(sign.checkin_day, config)
        }
    }
}

/**
 * Draws the cell for type 1 as a 72dp bordered box with the config icon at the top and a fixed
 * label band at the bottom. No config.num amount is shown here, unlike the other two cell kinds.
 */
@Composable
fun SignDayItemCoinUI(config: SignConfig, isSigned: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .applyGrayscale(isSigned)
            .border(1.dp, Color(0xFFFE8F42), RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The explicit align calls override the Box's TopStart default, so the icon sits at the
        // top centre and the label band sits at the bottom of the same box.
        loadImage(
            Modifier.size(50.dp)
                .align(Alignment.TopCenter), config.icon
        )
        // The band fills the width and rounds only its bottom corners by 10dp, which matches the
        // 10dp corners of the border around it.
        Text(
            stringResource(R.string.a_lot_of_coin),
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(0xFFFE8F42),
                    RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp)
                )
                .padding(vertical = 2.dp)
                .align(Alignment.BottomCenter),
            WhiteContent,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp
        )
    }
}

/**
 * Draws the cell used for every type other than 1 and 2. It shows the config.num amount as large
 * red text instead of an icon, plus an optional badge.
 */
@Composable
fun SignDayItemMoneyUI(config: SignConfig, isSigned: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .applyGrayscale(isSigned)
            .border(1.dp, Color(0xFFFF3A3A), RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The badge appears only when mark is non-empty. The shape (0, 10, 0, 10) rounds the
        // top-end and bottom-start corners, so the badge follows the border's top-right curve.
        if (config.mark.isNotEmpty()) {
            Text(
                config.mark,
                modifier = Modifier
                    .background(
                        Color(0xFFFF3A3A),
                        RoundedCornerShape(0.dp, 10.dp, 0.dp, 10.dp)
                    )
                    .padding(horizontal = 5.dp, vertical = 1.dp)
                    .align(Alignment.TopEnd),
                WhiteContent,
                fontSize = 10.sp,
                lineHeight = 10.sp,
            )
        }
        // The 18dp top padding puts the amount below the badge strip, which is about 12dp tall at
        // 10sp with 1dp vertical padding.
        Text(
            stringResource(R.string.format_cnd, config.num),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 18.dp),
            Color(0xFFFF3A3A),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        Text(
            stringResource(R.string.withdraw_package),
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(0xFFFF3A3A),
                    RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp)
                )
                .padding(vertical = 2.dp)
                .align(Alignment.BottomCenter),
            WhiteContent,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp
        )
    }
}

/**
 * Draws the cell for type 2. It shows the icon and then overlays the config.num amount on it in
 * pale yellow.
 */
@Composable
fun SignDayItemPackageUI(config: SignConfig, isSigned: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .applyGrayscale(isSigned)
            .border(1.dp, Color(0xFFFF3A3A), RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        loadImage(
            Modifier.size(50.dp)
                .align(Alignment.TopCenter),
            config.icon
        )
        // This text is declared after the icon, so it draws on top of it. The 26dp top padding
        // places the amount inside the lower half of the 50dp icon area.
        Text(
            stringResource(R.string.format_cnd, config.num),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 26.dp),
            Color(0xFFFDE183),
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            stringResource(R.string.red_package),
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(0xFFFF3A3A),
                    RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp)
                )
                .padding(vertical = 2.dp)
                .align(Alignment.BottomCenter),
            WhiteContent,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp
        )
    }
}

/**
 * Stacks a day label over the cell chosen for this config.
 */
@Composable
fun SignDayItemUI(checkinDay: Int, config: SignConfig) {
    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The day is turned into a string first, so day_format is formatted with a string
        // argument, not a number.
        Text(
            stringResource(
                R.string.day_format,
                config.day.toString()
            ),
            color = DimGrey,
            fontSize = 14.sp
        )
        SpaceHeight(6.dp)
        // A day counts as reached when it is at or below checkinDay. For example, with checkinDay
        // 3, days 1 to 3 get true and day 4 gets false.
        val isSigned = checkinDay >= config.day
        // Only the values 1 and 2 are matched. Any other type, including an unknown one, falls
        // through to the money cell.
        when (config.type) {
            1 -> {
                SignDayItemCoinUI(config, isSigned)
            }

            2 -> {
                SignDayItemPackageUI(config, isSigned)
            }

            else -> {
                SignDayItemMoneyUI(config, isSigned)
            }
        }
    }
}

/**
 * The double callback defaults to a no-op. Only cancel has to be supplied by the caller.
 */
@Composable
fun SignMainWindow(
    signMainData: SignModel,
    double: () -> Unit = {},
    cancel: () -> Unit
) {
    // remember keeps the rule flag across recompositions. The flag is handed to MainBooleanSetter
    // together with the value 2 for the TipWindow.
    val isShowRule = remember { mutableStateOf(false) }
    if (isShowRule.value) {
        // The TipWindow is composed next to the Dialog, not inside it, and only while the flag is
        // true.
        TipWindow(stringResource(R.string.sign_rule_detail), null, MainBooleanSetter(isShowRule, 2))
    }
    // With usePlatformDefaultWidth false, the platform width limit is dropped, so the Column's
    // 336dp width is used as given.
    Dialog(onDismissRequest = {
        cancel()
    }, properties = DialogProperties(dismissOnClickOutside = true, usePlatformDefaultWidth = false)) {
        Column(Modifier.width(336.dp), Arrangement.Top, Alignment.Start) {
            Box(Modifier.fillMaxWidth()) {
                Image(
                    painterResource(R.mipmap.ic_sign_dialog_top_bg),
                    "Sing background",
                    Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                // The checkin_day value fills the sign_coiled format and is drawn at the
                // bottom-left of the header image.
                Text(
                    stringResource(R.string.sign_coiled, signMainData.checkin_day),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(horizontal = 28.dp, vertical = 26.dp),
                    WhiteContent,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Modifier order matters for this chip. The click comes first, so the tap area
                // also covers the 23dp and 27dp outer padding. The padding before the background
                // keeps the pill inset from the image edges, and the later padding spaces the icon
                // and text inside the pill.
                Row(
                    Modifier
                        .clickableWithoutRipple {
                            isShowRule.value = true
                        }
                        .padding(end = 23.dp, bottom = 27.dp)
                        .background(Color(0x4FFFFFFF), RoundedCornerShape(100.dp))
                        .padding(horizontal = 6.dp, vertical = 3.dp)
                        .align(Alignment.BottomEnd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(R.mipmap.ic_sign_rule),
                        "Sign rule",
                        Modifier.size(12.dp)
                    )
                    Text(
                        stringResource(R.string.activity_rule),
                        modifier = Modifier.padding(start = 2.dp),
                        WhiteContent,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 10.sp
                    )
                }
            }
            // offset changes only where things are placed, not their size. The first offset lifts
            // the white card 18dp so it overlaps the bottom of the header. The second offset moves
            // its contents up another 18dp, 36dp in total.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-18).dp)
                    .background(WhiteColor, RoundedCornerShape(16.dp))
                    .offset(y = (-18).dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 7.dp),
                    Arrangement.Top,
                    Alignment.Start
                ) {
                    // This 34dp spacer makes up for the 36dp upward shift, so the grid starts just
                    // below the card's top edge.
                    SpaceHeight(34.dp)
                    SignDayContentUI(signMainData)
                    SpaceHeight(14.dp)
                    // When checked in, the two identical SurfaceTint stops give a flat fill.
                    // Otherwise the gradient is red at both ends with a deeper red in the centre.
                    val bgColor = if (signMainData.checkin_status) {
                        Brush.horizontalGradient(listOf(SurfaceTint, SurfaceTint))
                    } else {
                        Brush.horizontalGradient(listOf(Color(0xFFF2562D), Color(0xFFF7231B), Color(0xFFF2562D)))
                    }
                    // The padding comes before the background and the click, so both the pill and
                    // its tap area are inset by 15dp. The click handler is attached whatever
                    // checkin_status is, so GameActionFunction decides what a tap does in each
                    // state.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp)
                            .padding(horizontal = 15.dp)
                            .background(bgColor, RoundedCornerShape(100.dp))
                            .roundRippleClickable(onClick = GameActionFunction(3, signMainData, double)),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label follows the same checkin_status test as the background. When
                        // not checked in, it adds the video icon before the text.
                        if (signMainData.checkin_status) {
                            Text(
                                stringResource(R.string.today_already_sign),
                                color = WhiteContent,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                        } else {
                            Image(
                                painterResource(R.mipmap.ic_sign_video),
                                contentDescription = "See video",
                                modifier = Modifier
                            )
                            SpaceWidth(4.dp)
                            Text(
                                stringResource(R.string.to_sign),
                                color = WhiteContent,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
            // The click hint is shown only when not checked in. The -59dp offset draws it up over
            // the end of the button, while its layout slot stays below the card.
            if (!signMainData.checkin_status) {
                Image(
                    painterResource(R.mipmap.ic_click),
                    contentDescription = "Click",
                    Modifier
                        .align(Alignment.End)
                        .offset(y = (-59).dp)
                )
            }
        }
    }
}
