/*
 * Holds one paged list's loaded items, page state, whether more pages exist and the last error.
 * Every field is mutable, and the no-argument constructor starts empty in LoadingState with no
 * more pages.
 */
package com.privador.stargame.core.commonui.page

data class UiListDataState<T>(
    var listData: ArrayList<T>,
    var uiState: PageState,
    var hasMore: Boolean,
    var errorMsg: String,
    var errorCode: Int
) {
    constructor() : this(
        listData = arrayListOf<T>(),
        uiState = PageState.LoadingState,
        hasMore = false,
        errorMsg = "",
        errorCode = 0
    )

    /** The same list and paging, in the pull-refresh loading state. */
    fun withLoadingRefresh(): UiListDataState<T> = copy(uiState = PageState.LoadingRefreshState)
}
