/*
 * Handles WeChat's answer after a withdrawal was applied for. On success it publishes the applied
 * model, marked with order_status "success", through applyResult. It then refetches the withdraw
 * config so the wallet balance shown is current. On failure it only shows WeChat's message as a
 * toast.
 */
package com.privador.stargame.feature.withdraw.vm

import com.privador.stargame.core.util.http.sendHttp
import com.privador.stargame.feature.common.data.bean.WithdrawApplyModel
import com.privador.stargame.feature.common.data.mCommonApi
import com.privador.stargame.feature.common.wechat.IWechatCallback

class WechatWithdrawCallback(
    private val vm: WithdrawVM,
    private val applyModel: WithdrawApplyModel
) : IWechatCallback {
    override fun onSuccess(data: Any?) {
        vm.applyResult.value = applyModel.copy(
            order_status = "success"
        )
        // 重新拉取提现配置，更新余额
        vm.sendHttp(
            block = { mCommonApi.withdrawConfig() },
            onSuccess = { vm.configState.value = vm.configState.value.copy(data = it) },
            onError = { vm.showToast(it.errorMessage ?: "") }
        )
    }

    override fun onError(errorCode: Int, message: String) {
        vm.showToast(message)
    }
}
