/*
 * Shows the withdrawal screen and lays popups over it, each driven by one of WithdrawVM's state
 * flows: a balance shortfall tip, the apply result window and an identity check prompt. Each popup
 * shows while its flow holds a non-null value and gets a WithdrawResetAction with its own code, 0
 * to 3. The config request runs once when the screen first composes. Auth events from a second
 * view model, MeVM, either mark the loaded config as verified or show the error in a toast.
 */
package com.privador.stargame.feature.withdraw

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import com.privador.stargame.app.StarApp
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.core.util.toast.ToastUtil
import com.privador.stargame.feature.login.VerifyIdentityAction
import com.privador.stargame.feature.main.window.AuthenticationWindow
import com.privador.stargame.feature.main.window.TipWindow
import com.privador.stargame.feature.me.vm.MeVM
import com.privador.stargame.feature.withdraw.vm.WithdrawVM
import com.privador.stargame.tools.Utils
import com.jalnebex.APP.R
import kotlinx.coroutines.launch

class WithdrawActivity : BaseActivity<WithdrawVM>() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, WithdrawActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * This is a separate view model from the base class's viewModel, scoped to this activity; only
     * its authEventFlow is used, in createObserver.
     */
    val meViewModel: MeVM by viewModels()

    @Composable
    override fun SetScreen() {
        WithdrawScreen(viewModel)

        val balanceTip = viewModel.balanceTipFlow.collectAsState().value
        if (balanceTip != null) {
            // The coin case is checked first, so if both flags are set only the coin tip shows.
            // Example: targetCoin 500 and coin 320 give a tip with 500, 320 and 180.
            if (balanceTip.isCoinInsufficient) {
                val tip = getString(
                    R.string.withdraw_coin_insufficient_tip,
                    balanceTip.targetCoin.toString(),
                    balanceTip.coin.toString(),
                    (balanceTip.targetCoin - balanceTip.coin).toString()
                )
                TipWindow(tip, null, WithdrawResetAction(this@WithdrawActivity, 0))
            } else if (balanceTip.isMoneyInsufficient) {
                val tip = getString(
                    R.string.withdraw_package_insufficient_tip,
                    Utils.formatAmount(balanceTip.targetMoney),
                    Utils.formatAmount(balanceTip.money),
                    Utils.formatAmount(balanceTip.targetMoney - balanceTip.money)
                )
                TipWindow(tip, null, WithdrawResetAction(this@WithdrawActivity, 1))
            }
        }

        val  applyResult = viewModel.applyResultFlow.collectAsState().value
        if (applyResult != null) {
            WithdrawApplyWindow(applyResult, WithdrawResetAction(this@WithdrawActivity, 2))
        }

        val verifyRequired = viewModel.verifyRequiredFlow.collectAsState().value
        if (verifyRequired != null) {
            // The window gets two actions: the reset with code 3 and a VerifyIdentityAction with
            // code 1.
            AuthenticationWindow(WithdrawResetAction(this@WithdrawActivity, 3), VerifyIdentityAction(this@WithdrawActivity, 1))
        }

        // Keying on Unit runs the request once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.getWithdrawConfig()
        }
    }

    override fun createObserver() {
        // A plain lifecycleScope launch keeps collecting until the activity is destroyed, so
        // events are handled in the background too.
        lifecycleScope.launch {
            meViewModel.authEventFlow.collect { state ->
                if (state.isSuccess()){
                    ToastUtil.showToast(StarApp.appContext.getString(R.string.commit_success))

                    // The flag is set in place on the current config data; if that data is null,
                    // nothing is marked.
                    viewModel.configState.value.data?.is_verified = true
                    viewModel.verifyRequired.value = null

                }else {
                    ToastUtil.showToast(state.errorMsg)
                }
            }
        }
    }
}
