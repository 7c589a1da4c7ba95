/*
 * Shows the withdraw history screen, built with the view model this activity inherits.
 */
package com.privador.stargame.feature.withdraw

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.feature.withdraw.vm.WithdrawVM

class WithdrawHistoryActivity : BaseActivity<WithdrawVM>() {
    companion object {
        // 启动方法：用于从其他页面跳转到当前页面
        fun startActivity(context: Context) {
            // No new-task flag is set, so callers should pass an Activity context.
            context.startActivity(Intent(context, WithdrawHistoryActivity::class.java))
        }
    }

    @Composable
    override fun SetScreen() {
        WithdrawHistoryScreen(viewModel)
    }
}
