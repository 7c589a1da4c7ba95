/*
 * Reacts to WeChat's answer on confirming a transfer: success reloads the withdraw history from
 * page one, failure toasts WeChat's message.
 */
package com.privador.stargame.feature.withdraw.vm

import com.privador.stargame.feature.common.wechat.IWechatCallback

class WechatConfirmCallback(
    private val vm: WithdrawVM
) : IWechatCallback {
    override fun onSuccess(data: Any?) {
        // 刷新历史列表
        vm.getHistoryList(true)
    }

    override fun onError(errorCode: Int, message: String) {
        vm.showToast(message)
    }
}
