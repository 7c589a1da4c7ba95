/*
 * Supplies the stock Compose views for a paged screen: a full-screen spinner, empty tip and error
 * text for the first load, and a small spinner, tap-to-retry row and end-of-list notice sized as
 * list footers. Every function here is stateless; callers choose which one to show and pass the
 * text and retry callback.
 */
package com.privador.stargame.core.commonui.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privador.stargame.core.commonui.clickableWithoutRipple
import com.privador.stargame.ui.theme.DarkBlueAccent
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.SlateGrey
import com.jalnebex.APP.R

//常用的加载View
@Composable
fun DefaultLoadingUI() {
    // Fills all available space and centers the spinner both ways, so it stands in for the whole
    // page body.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        CircularProgressIndicator(color = DarkBlueAccent)
    }
}

@Composable
fun DefaultEmptyUI(tip: String) {
    // Unlike the loading and error views, this column scrolls, so it still takes vertical drag
    // gestures when empty.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = tip,
            color = SlateGrey,
            fontSize = 14.sp
        )
    }
}

@Composable
fun DefaultErrorUI(errorTip: String, retry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Only the text itself is the tap target, not the full-screen column; a tap calls retry
        // with no ripple.
        Text(
            text = errorTip,
            modifier = Modifier.clickableWithoutRipple(retry),
            color = SlateGrey,
            fontSize = 14.sp
        )
    }
}

@Composable
fun DefaultLoadMore() {
    // Fills only the width with a 24dp spinner, so it fits as a footer item below loaded rows.
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = DarkBlueAccent
        )
    }
}

@Composable
fun DefaultLoadMoreError(retry: () -> Unit) {
    // The click modifier comes before padding, so the 16dp padded area is also tappable.
    Column(
        modifier = Modifier.fillMaxWidth().clickableWithoutRipple(retry)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text comes from a string resource here, whereas the first-load views take text from
        // the caller.
        Text(
            text = stringResource(R.string.touch_try_again),
            color = DimGrey,
            fontSize = 13.sp
        )
    }
}

@Composable
fun DefaultMoreEmpty() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.more_empty),
            color = DimGrey,
            fontSize = 13.sp
        )
    }
}
