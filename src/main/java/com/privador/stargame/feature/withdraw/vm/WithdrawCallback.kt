package com.privador.stargame.feature.withdraw.vm

import com.privador.stargame.core.commonui.page.UiDataState
import com.privador.stargame.core.util.http.error.MyAppException
import com.privador.stargame.feature.common.data.bean.WithdrawApplyModel
import com.privador.stargame.feature.common.data.bean.WithdrawApplyResult
import com.privador.stargame.feature.common.data.bean.WithdrawConfig
import com.privador.stargame.feature.common.wechat.WechatApi

/**
 * Each instance serves one callback slot. The id picks the handler and the cast of result, so a
 * mismatched id or type throws ClassCastException.
 */
class WithdrawCallback(
    private val viewModel: WithdrawVM,
    private val id: Int
) : Function1<Any?, Unit> {

    // id 决定执行哪一个回调，4 及其他值都走提现失败处理
    override fun invoke(result: Any?) {
        when (id) {
            0, 2 -> onSuccess(result as WithdrawConfig?)
            // Error slots cast result to a non-null MyAppException, so a null argument throws here.
            1, 3 -> onError(result as MyAppException)
            5 -> onWithdrawSuccess(result as WithdrawApplyResult?)
            6 -> viewModel.showToast((result as MyAppException).errorMessage ?: "")
            else -> onWithdrawError(result as MyAppException)
        }
    }

    private fun onSuccess(data: WithdrawConfig?) {
        if (data != null) {
            val state = UiDataState<WithdrawConfig>()
            state.setData(data)
            viewModel.configState.value = state
        }
    }

    private fun onError(e: MyAppException) {
        val state = UiDataState<WithdrawConfig>()
        state.setError(e.errorCode, e.errorMessage ?: "")
        viewModel.configState.value = state
    }

    private fun onWithdrawSuccess(result: WithdrawApplyResult?) {
        // Missing result fields become empty strings, and the transfer request is still sent.
        val packageInfo = result?.withdraw_result?.package_info ?: ""
        val mchNo = result?.mch_no ?: ""
        WechatApi.requestMerchantTransfer(packageInfo, mchNo, WechatWithdrawCallback(viewModel, result?.withdraw_result ?: WithdrawApplyModel()))
    }

    private fun onWithdrawError(e: MyAppException) {
        when (e.errorCode) {
            // Code 50001 signals that verification is needed instead of showing a toast.
            50001 -> viewModel.verifyRequired.value = Unit
            else -> viewModel.showToast(e.errorMessage ?: "")
        }
    }
}
