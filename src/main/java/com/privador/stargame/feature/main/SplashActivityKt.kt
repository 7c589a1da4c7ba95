/*
 * Draws the splash screen: a full-screen cropped background image with notice texts and an
 * agreement label stacked at the bottom, and, once the view model's splash ad flow holds an ad,
 * that ad's view laid over everything. SplashAdUI embeds the ad's view and ties the ad to the host
 * lifecycle: an observer destroys the ad's mediation manager on ON_DESTROY. The effect's result
 * removes that observer when the effect is disposed. Until the flow emits a non-null ad, only the
 * static background and texts are shown.
 */
@file:JvmName("SplashActivityKt")

package com.privador.stargame.feature.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.feature.ad.vm.AdAppVM
import com.privador.stargame.ui.theme.WhiteContent
import com.jalnebex.APP.R

@Composable
fun SplashAdUI(ad:CSJSplashAd) {
    // The factory runs only when the view is first created; with no update block, later
    // recompositions leave the attached view untouched.
    AndroidView(modifier = Modifier.fillMaxSize(), factory = {
        ad.splashView
    })

    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered under lifecycleOwner and ad, so the same lambda instance is reused until one of
    // them changes.
    val effect: DisposableEffectScope.() -> DisposableEffectResult =
        remember(lifecycleOwner, ad) {
            {
                // Every lifecycle event other than ON_DESTROY is ignored, so pausing or stopping
                // the host leaves the ad alive.
                val observer = LifecycleEventObserver { owner, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        ad.mediationManager.destroy()
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // Returning this object makes disposal remove the observer, so once the effect is
                // gone a later ON_DESTROY no longer destroys the ad through it.
                SplashAdUIOnDispose(lifecycleOwner.lifecycle, observer)
            }

        }
    // Keyed on lifecycleOwner only: the effect is disposed and set up again when the owner
    // changes, or disposed when SplashAdUI leaves composition.
    DisposableEffect(lifecycleOwner, effect)
}

@Composable
fun SplashScreen(vm:AdAppVM){
    // Box stacks children in declaration order, so the ad added last is drawn above the background
    // and texts.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // 背景图片
        Image(painter = painterResource(R.mipmap.ic_splash_bg),
            contentDescription = "Logo",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop)
        // 中心区域内容（占据下方区域）
        Column(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The bottom column spaces its items 10, 4 and 10 dp apart and ends with an 18 dp gap
            // above the screen edge.
            Text(
                text = stringResource(R.string.wealth_notice),
                color = WhiteContent,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            SpaceHeight(height = 10.dp)
            Text(
                text = stringResource(R.string.wealth_notice_tip1),
                color = WhiteContent,
                fontSize = 10.sp,
                lineHeight = 11.sp
            )
            SpaceHeight(height = 4.dp)
            Text(text = stringResource(R.string.wealth_notice_tip2),
                color = WhiteContent,
                fontSize = 10.sp,
                lineHeight = 11.sp)
            SpaceHeight(height = 10.dp)
            // A semi-transparent black rounded background sits behind the agreement text so it
            // stays readable over the image.
            Text(
                modifier = Modifier
                    .background(
                        color = Color(0x4D000000),
                        shape = RoundedCornerShape(6.dp)
                    )
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                text = stringResource(R.string.game_agreement),
                color = WhiteContent,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
            )
            SpaceHeight(height = 18.dp)
        }
        // Collecting as state recomposes this Box each time the flow emits; a null value shows no
        // ad.
        val splashAd = vm.splashAdFlow.collectAsState()
        splashAd.value?.let {
            SplashAdUI(ad = it)
        }
    }
}
