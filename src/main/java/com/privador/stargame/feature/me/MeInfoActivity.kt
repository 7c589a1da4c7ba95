/*
 * Opens the personal info screen, which loads nothing of its own. SetScreen fills MeInfoScreen
 * from the values UserUtils holds when it composes, and gives the WeChat row a string resource as
 * its value.
 */
package com.privador.stargame.feature.me

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.tools.UserUtils
import com.jalnebex.APP.R

class MeInfoActivity : BaseActivity<BaseVM>() {

    companion object {
        fun startActivity(context: Context) =
            context.startActivity(Intent(context, MeInfoActivity::class.java))
    }

    @Composable
    override fun SetScreen() {

        MeInfoScreen(
            UserUtils.USER_AVATAR,
            UserUtils.USER_NICKNAME,
            UserUtils.USER_CODE,
            stringResource(R.string.wechat_bind)
        )

    }
}
