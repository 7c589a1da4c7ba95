/*
 * Opens a screen drawn by MePackageListScreen over the same CoinListVM the coin screen uses. It
 * loads once on entry with getCoinDetail(true, false), where the coin screen passes true as the
 * second argument.
 */
package com.privador.stargame.feature.me

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.feature.me.vm.CoinListVM

class MePackageListActivity : BaseActivity<CoinListVM>() {

    companion object {
        fun startActivity(context: Context) =
            context.startActivity(Intent(context, MePackageListActivity::class.java))

    }


    @Composable
    override fun SetScreen() {

        MePackageListScreen(getViewModel<CoinListVM>())


        LaunchedEffect(Unit) {
            getViewModel<CoinListVM>().getCoinDetail(true, false)
        }


    }


}
