package com.privador.stargame.feature.me

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.feature.me.vm.CoinListVM

class MeCoinListActivity : BaseActivity<CoinListVM>() {

    companion object {
        fun startActivity(context: Context) =
            context.startActivity(Intent(context, MeCoinListActivity::class.java))

    }


    @Composable
    override fun SetScreen() {

        meCoinListScreen(getViewModel<CoinListVM>())


        // LaunchedEffect keyed on Unit fires once when this screen enters composition, not on
        // every recomposition. It fires again only if the composition is recreated.
        LaunchedEffect(Unit) {
            // This is the same call MePackageListActivity makes, except that the second flag is
            // true here.
            getViewModel<CoinListVM>().getCoinDetail(true, true)
        }


    }


}
