/*
 * Shows a page in a full-screen column: a title bar above an HWebView embedded through
 * AndroidView. The view's title callback writes into the title state that the bar reads, so each
 * page title the view reports shows in the bar. Each new url value passed in is loaded into the
 * same view.
 */
package com.privador.stargame.feature.common

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.privador.stargame.core.base.web.HWebView
import com.privador.stargame.core.base.web.HWebView.HWebViewListener
import com.privador.stargame.core.commonui.CommonTitleBar

@Composable
fun WebScreen(url:String) {
    // Empty until the web view reports a title.
    var title by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTitleBar(title = title)
        // factory builds the HWebView once for this composition, while update runs after the first
        // composition and again whenever url changes. When the caller switches url from "" to a
        // real address, the same view loads each value in turn.
        AndroidView(
            factory = { context ->
                HWebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    this.mListener = object : HWebViewListener{
                        override fun onTitleReceived(newTitle: String?) {
                            // Null titles are skipped, so the bar keeps the last title it showed.
                            newTitle?.let { title = it }
                        }
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { webView -> webView.loadUrl(url) }
        )
    }
}
