/*
 * Backs a fragment-exchange screen with two separate StateFlows, one prize card and one paged
 * list. loadPrizeConfig fetches the config for the current prize id and stores the returned prize
 * with the user's fragment count copied in. exchangePrize spends fragments on that prize and then
 * reloads it. loadSplinterList pages the list, with pageIndex holding the next page to request.
 */
package com.privador.stargame.feature.me.vm

import androidx.lifecycle.viewModelScope
import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.core.commonui.page.UiListDataState
import com.privador.stargame.core.commonui.page.createListDataState
import com.privador.stargame.core.util.http.sendHttp
import com.privador.stargame.feature.common.data.bean.SplinterExchangeConfig
import com.privador.stargame.feature.common.data.bean.SplinterItem
import com.privador.stargame.feature.common.data.bean.SplinterPrize
import com.privador.stargame.feature.common.data.mCommonApi
import com.jalnebex.APP.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SplinterVM : BaseVM() {
    val prizeState = MutableStateFlow(SplinterPrize())
    val prizeFlow = prizeState.asStateFlow()
    private var pageIndex = 1
    val listState = MutableStateFlow(UiListDataState<SplinterItem>())
    val listFlow: StateFlow<UiListDataState<SplinterItem>> = listState

    fun exchangePrize() {
        val prize = prizeState.value
        if (prize.id <= 0) return
        // For example, with 3 fragments and a cost of 5 the toast shows and no request is sent.
        if (prize.fragment_curr < prize.fragment_cost) {
            showToastRes(R.string.splinter_insufficient)
            return
        }
        sendHttp({ mCommonApi.splinterExchange(prize.id) }, {
            showToastRes(R.string.splinter_exchange_success)
            // The card reloads so the fragment count shows what the exchange spent.
            loadPrizeConfig()
        }, {
            showToast(it.errorMessage ?: "")
        })
    }

    fun loadSplinterList(refresh: Boolean) {
        if (refresh) {
            viewModelScope.launch {
                listState.value = listState.value.withLoadingRefresh()
            }
        }
        sendHttp({
            // A refresh always asks for page 1; otherwise pageIndex is used.
            val page = if (refresh) 1 else pageIndex
            // page size of 10
            mCommonApi.splinterList(10, page)
        }, {
            // After a refresh page 1 is held, so the next load asks for page 2; each later success
            // adds one, and a failure leaves pageIndex unchanged.
            pageIndex = if (refresh) 2 else pageIndex + 1
            listState.value =
                createListDataState(listState.value.listData, it?.list?.data ?: ArrayList(), isRefresh = refresh)
        }, {
            listState.value =
                createListDataState(listState.value.listData, isRefresh = refresh, errorCode = it.errorCode, errorMsg = it.errorMessage ?: "")
        })
    }

    fun loadPrizeConfig() {
        sendHttp({
            mCommonApi.splinterExchangeConfig(prizeState.value.id)
        }, { it: SplinterExchangeConfig? ->
            val prize = it?.exchange_list ?: return@sendHttp
            // exchangePrize compares this count with fragment_cost.
            prize.fragment_curr = it.user_fragment
            prizeState.value = prize
        }, {
            showToast(it.errorMessage ?: "")
        })
    }
}
