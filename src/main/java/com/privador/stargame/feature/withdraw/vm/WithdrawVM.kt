/*
 * Holds the withdraw screen's state as flows and runs its requests: loading the withdraw config,
 * paging the withdraw history, applying for a coin or red-packet withdrawal, and confirming a
 * WeChat transfer. Both apply methods read the config that is already loaded, so getWithdrawConfig
 * must succeed first, or they return without doing anything. Verification is checked before
 * balance, and a failed check is reported through verifyRequired or balanceTip instead of sending
 * a request. The WeChat callbacks in this package write back into applyResult, configState and the
 * history list.
 */
package com.privador.stargame.feature.withdraw.vm

import androidx.lifecycle.viewModelScope
import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.core.commonui.page.PageState
import com.privador.stargame.core.commonui.page.UiDataState
import com.privador.stargame.core.commonui.page.UiListDataState
import com.privador.stargame.core.commonui.page.createListDataState
import com.privador.stargame.core.util.http.sendHttp
import com.privador.stargame.feature.common.data.bean.InsufficientBalanceTip
import com.privador.stargame.feature.common.data.bean.WithdrawApplyModel
import com.privador.stargame.feature.common.data.bean.WithdrawConfig
import com.privador.stargame.feature.common.data.bean.WithdrawHistoryItem
import com.privador.stargame.feature.common.data.mCommonApi
import com.privador.stargame.feature.common.wechat.WechatApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WithdrawVM : BaseVM() {

    val configState = MutableStateFlow(UiDataState<WithdrawConfig>())
    val configFlow = configState.asStateFlow()

    // 余额不足提示
    val balanceTip = MutableStateFlow<InsufficientBalanceTip?>(null)
    val balanceTipFlow = balanceTip.asStateFlow()

    // 提现结果
    val applyResult = MutableStateFlow<WithdrawApplyModel?>(null)
    val applyResultFlow = applyResult.asStateFlow()

    // 需要认证
    val verifyRequired = MutableStateFlow<Unit?>(null)
    val verifyRequiredFlow = verifyRequired.asStateFlow()

    /**
     * Holds the next page to load; it moves only after a successful response.
     */
    private var page = 1
    private val historyState = MutableStateFlow(UiListDataState<WithdrawHistoryItem>())
    val historyFlow: StateFlow<UiListDataState<WithdrawHistoryItem>> = historyState

    /**
     * A refresh always asks for page 1 and leaves page at 2, while load-more asks for the current
     * page and then advances it. Pages hold 10 items each. For example, a refresh followed by two
     * load-mores requests pages 1, 2 and 3, leaving page at 4.
     */
    fun getHistoryList(isRefresh: Boolean) {
        if (isRefresh) {
            viewModelScope.launch {
                // The loading state is set inside a launched coroutine, so it is not guaranteed to
                // be applied before the request starts.
                historyState.value = historyState.value.withLoadingRefresh()
            }
        }
        sendHttp(
            block = {
                mCommonApi.withdrawHistory(if (isRefresh) 1 else page, 10)
            },
            onSuccess = { history ->
                if (isRefresh) {
                    page = 2
                } else {
                    page++
                }
                historyState.value = createListDataState(
                    historyState.value.listData,
                    history?.list?.data ?: ArrayList(),
                    isRefresh
                )
            },
            onError = { exception ->
                historyState.value = createListDataState(
                    historyState.value.listData,
                    isRefresh = isRefresh,
                    errorCode = exception.errorCode,
                    errorMsg = exception.errorMessage ?: ""
                )
            }
        )
    }


    // 加载提现配置
    fun getWithdrawConfig() {
        configState.value = configState.value.copy(
            uiState = PageState.LoadingState
        )
        sendHttp(
            block = { mCommonApi.withdrawConfig() },
            onSuccess = { configState.value = configState.value.copy(
                data = it,
                uiState = if (it == null) PageState.SuccessFirstEmpty() else PageState.SuccessFirstState
            ) },
            onError = WithdrawCallback(this, 4)
        )
    }

    // 微信确认收款
    fun wechatWithdrawConfirm(itemModel: WithdrawHistoryItem) {
        // On success WeChat is asked to confirm the transfer; once it answers success the history
        // reloads from page 1 so the confirmed item shows its new status.
        sendHttp(
            block = { mCommonApi.withdrawConfirm(itemModel.id) },
            onSuccess = {
                WechatApi.requestMerchantTransfer(it?.withdraw_result?.package_info ?: "", it?.mch_no ?: "", WechatConfirmCallback(this))
            },
            onError = WithdrawCallback(this, 4)
        )
    }

    // 金币提现（选中项）
    fun withdrawApplyByCoin() {
        // With no loaded config or no checked item, this returns silently without sending
        // anything.
        val cfg = configState.value.data ?: return
        val selected = cfg.coin_configs?.firstOrNull { it.isCheck } ?: return

        if (!cfg.is_verified) {
            verifyRequired.value = Unit
            return
        }

        // A missing wallet counts as 0 coins. For example, a cost of 500 against 300 coins sets a
        // tip with coin 300 and targetCoin 500, and no request is sent.
        if (selected.cost > (cfg.wallet?.coin ?: 0L)) {
            balanceTip.value = InsufficientBalanceTip(
                coin = cfg.wallet?.coin ?: 0L,
                targetCoin = selected.cost
            )
            return
        }

        sendHttp(
            block = { mCommonApi.withdrawApply(selected.id) },
            onSuccess = WithdrawApplyCallback(selected, this, 0),
            onError = WithdrawCallback(this, 4)
        )
    }

    // 红包提现（选中项）
    fun withdrawApplyByPackage() {
        val cfg = configState.value.data ?: return
        val selected = cfg.redpack_configs?.firstOrNull { it.isCheck } ?: return

        if (!cfg.is_verified) {
            verifyRequired.value = Unit
            return
        }

        // Works like the coin check, but compares money as Doubles; a missing wallet counts as
        // 0.0, so any positive amount shows the tip.
        if (selected.amount > (cfg.wallet?.money ?: 0.0)) {
            balanceTip.value = InsufficientBalanceTip(
                money = cfg.wallet?.money ?: 0.0,
                targetMoney = selected.amount
            )
            return
        }
        sendHttp(
            block = { mCommonApi.withdrawApply(selected.id) },
            onSuccess = WithdrawApplyCallback(selected, this, 1),
            onError = WithdrawCallback(this, 4)
        )
    }


}
