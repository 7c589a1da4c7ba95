package com.privador.stargame.core.commonui.page

/**
 * 创建用于页面状态管理的 UiDataState 实例。
 * 
 * 此函数是一个便捷的工厂方法，用于构建包含数据类型 T 的状态对象。
 * 
 * @param d 成功时获取的数据，默认为 null。
 * @param errorCode 发生错误时的错误码，默认为 null。
 * @param errorMessage 发生错误时的错误信息，默认为 null。
 * @return 返回配置好的 UiDataState<T> 对象。
 *         - 如果未同时提供错误码和错误信息，则状态设为 SuccessFirstState。
 *         - 如果同时提供了错误码和错误信息，则状态设为 ErrorFirstState（首次加载错误）。
 */
fun <T> createDataState(
    d: T? = null,
    errorCode: Int? = null,
    errorMessage: String? = null
): UiDataState<T> {
    // Data is assigned even in the error case, so callers can pass partial data with an error.
    val dataState = UiDataState<T>()
    // An error needs both code and message; if either is null, the state is success.
    dataState.uiState = if (errorCode != null && errorMessage != null) {
        PageState.ErrorFirstState(errorCode, errorMessage)
    } else {
        PageState.SuccessFirstState
    }
    dataState.data = d
    return dataState
}

/**
 * 创建并返回一个 [UiListDataState] 对象，用于管理列表数据的 UI 状态（加载、成功、错误、空数据）。
 * 
 * 该方法通过比较新旧列表数据、分页情况以及错误信息，自动计算并设置 UI 状态。
 * 
 * @param oldList 旧的数据列表，通常在分页加载时保留之前的数据。默认为空列表。
 * @param newList 新拉取到的数据列表。默认为空列表。
 * @param isRefresh 标记本次操作是否为刷新操作（重置列表）。如果为 true，则 newList 将完全替换 oldList。
 * @param errorCode 请求失败的错误码。如果非空且 errorMsg 不为空，则认为发生了错误。
 * @param errorMsg 请求失败的错误信息。
 * @param pageSize 分页大小，用于判断是否还有更多数据。默认为 10。
 * 
 * @return 配置好状态的 [UiListDataState] 对象。
 * 
 * 状态逻辑说明：
 * 1. **刷新 (isRefresh 为 true)**:
 *    - 有错误：保留旧的数据列表，UI 状态设为 ErrorFirstState。
 *    - 无错误：用 newList 作为列表，newList 数量达到 pageSize 时 `hasMore` 为 true；
 *      newList 为空时 UI 状态设为 `SuccessFirstEmpty`，否则为 SuccessFirstState。
 * 
 * 2. **分页加载 (isRefresh 为 false)**:
 *    - 有错误：标记 `hasMore` 为 true，保留旧的数据列表，UI 状态设为 ErrorPageState。
 *    - 无错误：newList 数量达到 pageSize 时 `hasMore` 为 true，将新数据合并到 `oldList` 中，
 *      UI 状态设为 `SuccessPageState`。
 */
fun <T> createListDataState(
    oldList: ArrayList<T> = arrayListOf(),
    newList: ArrayList<T> = arrayListOf(),
    isRefresh: Boolean,
    errorCode: Int? = null,//如果错误也可以创建一个已经失败的数据
    errorMsg: String? = null,
    pageSize: Int = 10
): UiListDataState<T> {
    val uiListState = UiListDataState<T>()
    // Remains the state only for a refresh that succeeded with a non-empty list.
    var uiState: PageState = PageState.SuccessFirstState
    if (isRefresh) {
        if (errorCode != null && errorMsg != null) {
            // A failed refresh keeps the old list, so content already shown stays visible.
            uiListState.listData = oldList
            uiState = PageState.ErrorFirstState(errorCode, errorMsg)
        } else {
            // A full page means more may follow. With pageSize 10, 10 items gives true and 9 gives
            // false, so an exact last page costs one extra, empty request.
            uiListState.hasMore = newList.size >= pageSize
            uiListState.listData = newList
            if (uiListState.listData.isEmpty()) {
                uiState = PageState.SuccessFirstEmpty()
            }
        }
    } else {
        if (errorCode != null && errorMsg != null) {
            // A failed page load keeps hasMore true, so the footer can still offer a retry.
            uiListState.hasMore = true
            uiListState.listData = oldList
            uiState = PageState.ErrorPageState(errorCode, errorMsg)
        } else {
            uiListState.hasMore = newList.size >= pageSize
            // Appends into the caller's oldList in place; listData is that same instance, not a
            // copy.
            oldList.addAll(newList)
            uiListState.listData = oldList
            uiState = PageState.SuccessPageState
        }
    }
    uiListState.uiState = uiState
    // The code is stored even on success when only one of code and message was given.
    uiListState.errorCode = errorCode ?: 0
    uiListState.errorMsg = errorMsg ?: ""
    return uiListState
}
