package com.privador.stargame.core.commonui.page

/**
 * UI 数据状态容器类。
 *
 * 该类包含了 UI 表现层所需的核心状态管理逻辑，包括状态流转、数据持有与更新机制。
 * 采用泛型设计，可适配不同类型的数据载体（对象或列表）。
 *
 * @param T 数据的类型参数，即 data 字段的类型。
 */
data class UiDataState<T>(
    var uiState: PageState = PageState.LoadingState,
    var errorMsg: String = "",
    var errorCode: Int = 0,
    var data: T? = null
) {

    /**
     * 判断请求是否成功。
     * 
     * @return 如果当前状态为 SuccessFirstState（首次请求成功），则返回 true；否则返回 false。
     */
    fun isSuccess(): Boolean {
        // SuccessPageState and SuccessFirstEmpty are not counted as success here.
        return uiState == PageState.SuccessFirstState
    }

    /**
     * 设置当前数据状态为错误状态。
     * 
     * @param code 错误码
     * @param errorMsg 错误信息
     * 
     * 行为：
     * - 将 uiState 更新为 ErrorFirstState。
     * - 更新 errorMsg 和 errorCode 字段。
     */
    fun setError(code: Int, errorMsg: String) {
        // The code and message are kept in this object's fields, not in the state.
        uiState = PageState.ErrorFirstState()
        this.errorMsg = errorMsg
        errorCode = code
    }

    /**
     * 设置数据并标记为成功。
     * 
     * @param result 要设置的数据对象
     * 
     * 行为：
     * 1. 将传入的参数赋值给 `data` 字段。
     * 2. 将 `uiState` 更新为 SuccessFirstState（表示请求成功）。
     */
    // Renamed on the JVM so it does not clash with the data property's setter.
    @JvmName("setSuccessData")
    fun setData(result: T?) {
        // errorMsg and errorCode from an earlier failure are not cleared.
        data = result
        uiState = PageState.SuccessFirstState
    }
}
