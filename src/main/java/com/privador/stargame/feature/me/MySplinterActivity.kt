/*
 * Opens the splinter screen. SetScreen only passes the SplinterVM from getViewModel to
 * MySplinterScreen and starts no load itself.
 */
package com.privador.stargame.feature.me

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.feature.me.vm.SplinterVM

class MySplinterActivity : BaseActivity<SplinterVM>() {

    companion object {
        fun startActivity(context: Context) =
            context.startActivity(Intent(context, MySplinterActivity::class.java))
    }

    @Composable
    override fun SetScreen() {
        MySplinterScreen(getViewModel<SplinterVM>())
    }
}
