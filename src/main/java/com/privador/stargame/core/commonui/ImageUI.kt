/*
 * A composable image that shows the bundled coin mipmap in inspection mode, so previews never
 * start a network load. Otherwise it loads url through Glide's Compose integration. The logo
 * mipmap serves as the placeholder both while loading and after a failure.
 */
package com.privador.stargame.core.commonui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jalnebex.APP.R

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun loadImage(
    modifier: Modifier,
    url: String?,
    contentDescription: String? = "",
) {
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(R.mipmap.ic_coin),
            contentDescription = contentDescription,
            modifier = modifier
        )
    } else {
        // modifier and contentDescription are passed identically to both branches, so the preview
        // keeps the same size and semantics.
        GlideImage(
            model = url,
            contentDescription = contentDescription,
            modifier = modifier,
            loading = placeholder(R.mipmap.ic_logo),
            failure = placeholder(R.mipmap.ic_logo),
        )
    }
}
