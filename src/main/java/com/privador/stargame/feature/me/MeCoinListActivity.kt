/*
 * Shows the coin screen: a balance card, a heading and a paged list of coin records that pulls to
 * refresh and loads more. MeCoinListActivity builds MeCoinListScreen from a CoinListVM and asks it
 * once for coin details. The card reads the VM's coinDetail StateFlow, and CoinListContentUI reads
 * coinList, so each new emission recomposes the code that read it. Day headers and record rows
 * form a timeline whose dot and dashed line both sit 30dp from the start edge.
 */
package com.privador.stargame.feature.me

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.core.commonui.CommonTitleBar
import com.privador.stargame.core.commonui.ComposeCommonBtn
import com.privador.stargame.core.commonui.DashedVerticalDivider
import com.privador.stargame.core.commonui.NavigationAction
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.core.commonui.SpaceWidth
import com.privador.stargame.core.commonui.page.MultiTypeItem
import com.privador.stargame.core.commonui.page.SmartRefreshListContent
import com.privador.stargame.feature.common.data.bean.CoinDetail
import com.privador.stargame.feature.common.data.bean.CoinItem
import com.privador.stargame.feature.me.vm.CoinListVM
import com.privador.stargame.tools.Utils
import com.privador.stargame.ui.theme.DarkSlate
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.SlateGrey
import com.privador.stargame.ui.theme.WhiteContent
import com.jalnebex.APP.R

class MeCoinListActivity : BaseActivity<CoinListVM>() {

    companion object {
        /**
         * Uses a plain explicit Intent with no extras, so the screen gets all its data from
         * CoinListVM rather than from its caller.
         */
        fun startActivity(context: Context) =
            context.startActivity(Intent(context, MeCoinListActivity::class.java))

    }


    @Composable
    override fun SetScreen() {

        // The screen is composed before the load is launched, so until getCoinDetail emits it
        // renders whatever the VM's StateFlows hold at first.
        MeCoinListScreen(getViewModel<CoinListVM>())


        // Keyed on Unit, so the load runs once when SetScreen enters composition and not again on
        // recomposition. The second argument is true here, while MePackageListActivity passes
        // false to the same VM call.
        LaunchedEffect(Unit) {
            getViewModel<CoinListVM>().getCoinDetail(true, true)
        }


    }


}

@Composable
fun CoinListContentUI(vm: CoinListVM) {
    // Reading value during composition subscribes this function to coinList, so refreshes and
    // appended pages recompose the list. Every item handed to itemContent is cast to
    // MultiTypeItem, so an item of any other type would throw a ClassCastException there.
    val coinList = vm.coinList.collectAsState().value
    // Refresh and load-more reload the coin details (CoinListVMAction kinds 0 and 1).
    SmartRefreshListContent(
        state = coinList,
        onRefresh = remember(vm) { CoinListVMAction(vm, 0) },
        onLoadMore = remember(vm) { CoinListVMAction(vm, 1) },
        itemContent = { coinListLambda(it as MultiTypeItem) }
    )
}

/**
 * Draws one coin record as a timeline row: a 30dp box holding the dashed connector, then the time,
 * reason and amount. With the 15dp start padding, the connector's centre sits 15 + 15 = 30dp from
 * the edge, the same as the day dot's 17 + 13 = 30dp, so the line runs through the dots.
 */
@Composable
fun CoinListItemChildUI(item: CoinItem) {
    Row(
        modifier = Modifier.padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier.size(30.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // fillMaxHeight takes the Box's fixed 30dp height, and BottomCenter centres the dash
            // horizontally; the 30dp alignment with the day dots depends on both.
            DashedVerticalDivider(
                modifier = Modifier.fillMaxHeight(),
                color = Color(0xffd27012)
            )
        }
        SpaceWidth(4.dp)
        Row(
            modifier = Modifier
                .height(29.dp)
                .padding(horizontal = 21.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The fixed 68dp width starts every reason at the same x, whatever the length of the
            // time string.
            Text(
                text = item.getFormatTime(),
                modifier = Modifier.width(68.dp),
                color = SlateGrey,
                fontSize = 12.sp
            )
            // weight(1f) gives the reason only the space left after the time and amount are
            // measured. One line with an ellipsis keeps a long reason from wrapping inside the
            // 29dp row or pushing the amount off screen.
            Text(
                text = item.reason,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),

                color = SlateGrey,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Type 1 shows the amount through toLong() with no sign. Any other type value shows
            // the amount's string form behind a minus sign, so type 2 with amount 50 reads "-50".
            Text(
                text = if (item.type == 1) item.amount.toLong().toString() else "-" + item.amount,
                color = Color(0xfffe8f42),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Header for one day in the list: a 26dp orange dot with a 3dp lighter ring, then the day text.
 * The 17dp padding puts the dot's centre on the record rows' 30dp dashed line.
 */
@Composable
fun CoinListItemDayUI(day: String){
    Row(
        modifier = Modifier.padding(horizontal = 17.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .size(26.dp)
                .background(Color(0xffff9950), CircleShape)
                .border(3.dp, Color(0xffffd2a1), CircleShape)
        )
        SpaceWidth(4.dp)
        Text(text = day, color = Color(0xffd27012), fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * Balance card. The background image, scaled to full width, sets the card's height, and two rows
 * are layered over it: one at the top and one pinned to the bottom. The footnote below the card
 * states the coin-to-currency ratio, which the estimate beside the balance also applies.
 */
@Composable
fun ListCardUI(info: CoinDetail) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // FillWidth scales the image to the card width and keeps its aspect ratio, so the Box
            // is as tall as the scaled image and the overlaid rows move with it.
            Image(
                painter = painterResource(id = R.mipmap.ic_coin_list_bg),
                contentDescription = "Background",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 14.dp, end = 17.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.coin_balance),
                        color = WhiteContent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    SpaceHeight(5.dp)
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = "${info.coin}",
                            color = WhiteContent,
                            fontSize = 26.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // The estimate uses coin * 0.0001, the same 10000-to-1 rate the footnote
                        // prints. For example, 25000 coins becomes 2.5 before Utils.formatAmount
                        // and R.string.format_cnd format it.
                        Text(
                            text = "≈" + stringResource(
                                id = R.string.format_cnd,
                                Utils.formatAmount(info.coin * 0.0001)
                            ),
                            modifier = Modifier
                                .padding(bottom = 7.dp)
                                .align(Alignment.Bottom),
                            color = Color(0xffffed84),
                            fontSize = 10.sp,
                            lineHeight = 10.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
                // The weighted spacer pushes the withdraw button to the end edge, however wide the
                // balance text is.
                Spacer(modifier = Modifier.weight(1f))
                val context = LocalContext.current
                // remember(context) keeps one NavigationAction result for this context across
                // recompositions instead of building a new click handler each time.
                ComposeCommonBtn(
                    modifier = Modifier.size(width = 71.dp, height = 26.dp),
                    text = stringResource(R.string.to_withdraw),
                    textColor = Color(0xffd27012),
                    fontSize = 13.sp,
                    containerColor = Color.White,
                    onClick = remember(context) {
                        NavigationAction(context, 17)
                    }
                )
            }
            // Pinned to the bottom of the Box, over the image. The two weight(1f) halves split the
            // width evenly between today's income and the total.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp)
                    .align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(horizontal = 18.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.today_coin),
                        color = WhiteContent,
                        fontSize = 13.sp,
                    )
                    Text(
                        text = Utils.formatAmount(info.today_income),
                        color = WhiteContent,
                        fontSize = 13.sp,
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(horizontal = 18.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.sum_balance),
                        color = WhiteContent,
                        fontSize = 13.sp,
                    )
                    Text(
                        text = "${info.coin_total}",
                        color = WhiteContent,
                        fontSize = 13.sp
                    )
                }
            }
        }
        SpaceHeight(12.dp)
        // The ratio arguments are fixed strings, so a different rate needs this text and the
        // 0.0001 factor in the estimate changed together.
        Text(
            text = stringResource(
                id = R.string.coin_to_yuan,
                "10000",
                "1"
            ),
            color = DimGrey,
            fontSize = 12.sp
        )
    }
}

/**
 * Lays out the title bar, balance card, list heading and list from top to bottom. coinDetail is
 * read here in the screen's own scope, while coinList is read inside CoinListContentUI.
 */
@Composable
fun MeCoinListScreen(vm: CoinListVM) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTitleBar(title = stringResource(R.string.coin_list), background = Color.Transparent)
        SpaceHeight(25.dp)
        ListCardUI(vm.coinDetail.collectAsState().value)
        SpaceHeight(26.dp)
        Row(
            modifier = Modifier.padding(start = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_coin_list_tip),
                contentDescription = "Coin icon"
            )
            SpaceWidth(6.dp)
            Text(
                text = stringResource(R.string.coin_list),
                color = DarkSlate,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
        SpaceHeight(13.dp)
        // Gets the VM itself so it can both read coinList and pass the VM to the refresh and
        // load-more actions.
        CoinListContentUI(vm)
    }
}
