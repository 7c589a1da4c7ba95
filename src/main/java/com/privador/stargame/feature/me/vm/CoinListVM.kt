/*
 * Holds the state for a paged coin or package list and loads one page per call through sendHttp,
 * picking the endpoint by isCoinList. A refresh first marks coinListState as refreshing and always
 * asks for page 1. A load-more call asks for the current page value instead. Both calls pass
 * handler objects built with this VM and the refresh flag as sendHttp's second and third
 * arguments.
 */
package com.privador.stargame.feature.me.vm

import androidx.lifecycle.viewModelScope
import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.core.commonui.page.MultiTypeItem
import com.privador.stargame.core.commonui.page.UiListDataState
import com.privador.stargame.core.util.http.sendHttp
import com.privador.stargame.feature.common.data.bean.CoinDetail
import com.privador.stargame.feature.common.data.bean.CoinItem
import com.privador.stargame.feature.common.data.mCommonApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 金币列表
 */
class CoinListVM : BaseVM() {

    internal val coinDetailState = MutableStateFlow(CoinDetail())
    val coinDetail: StateFlow<CoinDetail> = coinDetailState.asStateFlow()

    /**
     * Page requested by non-refresh loads; it starts at 1 and this class never changes it.
     */
    internal var page = 1

    /**
     * Holds CoinItem entries, separate from coinListState, which holds the MultiTypeItem rows
     * exposed as coinList.
     */
    internal val itemListState = MutableStateFlow(UiListDataState<CoinItem>())
    internal val coinListState = MutableStateFlow(UiListDataState<MultiTypeItem>())
    val coinList: StateFlow<UiListDataState<MultiTypeItem>> = coinListState

    fun getCoinDetail(isRefresh: Boolean, isCoinList: Boolean) {

        if (isRefresh) {
            viewModelScope.launch {
                // Only refresh loads set the refreshing flag via withLoadingRefresh; load-more
                // calls leave the list state untouched here.
                coinListState.value = coinListState.value.withLoadingRefresh()
            }
        }

        sendHttp({

            if (isCoinList) {
                // Page size is fixed at 30; with isRefresh true and page = 3, page 1 is still
                // fetched.
                mCommonApi.coinListDetail(30, if (isRefresh) 1 else page)
            } else {
                mCommonApi.packageListDetail(30, if (isRefresh) 1 else page)
            }
        }, CoinListHandler(this, isRefresh), CoinListHandlerFailure(this, isRefresh))
    }


}
