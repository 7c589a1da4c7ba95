package com.privador.stargame.feature.me.vm

import com.privador.stargame.core.commonui.page.UiListDataState
import com.privador.stargame.core.commonui.page.createListDataState
import com.privador.stargame.core.util.http.error.MyAppException
import com.privador.stargame.feature.common.data.bean.CoinDetail
import com.privador.stargame.feature.common.data.bean.CoinItemParent

// Success callback of the coin list request: appends the page and rebuilds the day-grouped list
class CoinListHandler(private val vm: CoinListVM, private val refresh:Boolean) : Function1<CoinDetail?, Unit> {
    override fun invoke(it: CoinDetail?) {
        // vm.page holds the next page: 2 after a refresh, otherwise it goes up by one.
        vm.page = if (refresh) 2 else ++vm.page
        vm.itemListState.value = createListDataState(
            vm.itemListState.value.listData,
            it?.list?.data ?: ArrayList(),
            isRefresh = refresh,
            // CoinListVM asks for pages of 30
            pageSize = 30
        )
        // The summary is replaced only on refresh. A null result becomes an empty CoinDetail.
        if (refresh) vm.coinDetailState.value = it ?: CoinDetail()
        // Each day gets a CoinItemParent header followed by its items, with days in first-seen
        // order. For example, A,A,B becomes [A header, a1, a2, B header, b1]. The state fields are
        // copied from itemListState.
        vm.coinListState.value = vm.itemListState.value.let { state ->
            UiListDataState(
                ArrayList(state.listData.groupBy { it.getFormatDay() }
                    .flatMap { listOf(CoinItemParent(it.key)) + it.value }),
                state.uiState,
                state.hasMore,
                state.errorMsg,
                state.errorCode
            )
        }
    }
}

// Failure callback of the coin list request
class CoinListHandlerFailure(private val vm: CoinListVM, private val refresh: Boolean) : Function1<MyAppException, Unit> {
    override fun invoke(it: MyAppException) {
        // Both states take the error; coinListState keeps its last grouped list.
        vm.itemListState.value =
            createListDataState(
                vm.itemListState.value.listData,
                isRefresh = refresh,
                errorCode = it.errorCode,
                errorMsg = it.errorMessage ?: ""
            )
        vm.coinListState.value = vm.itemListState.value.let { state ->
            vm.coinListState.value.copy(uiState = state.uiState, hasMore = state.hasMore, errorMsg = state.errorMsg, errorCode = state.errorCode)
        }
    }

}
