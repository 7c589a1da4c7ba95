/*
 * Opens a web page whose address arrives as the "url" intent extra, hosting it in the Compose
 * WebScreen; startActivity is the entry that puts that extra in place.
 */
package com.privador.stargame.feature.common

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.core.base.BaseVM

class WebActivity : BaseActivity<BaseVM>() {
    companion object{
        fun startActivity(context: Context, url: String) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("url", url))
        }
    }

    @Composable
    override fun SetScreen() {
        var url by remember { mutableStateOf("") }
        // url starts empty and this effect runs once after the first composition, so WebScreen
        // first composes with "" and then again with the extra, or stays "" when the extra is
        // missing.
        LaunchedEffect(Unit) {
            url = intent?.getStringExtra("url") ?: ""
        }
        WebScreen(url)
    }
}
