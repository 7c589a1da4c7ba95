package com.privador.stargame.core.commonui.page

/**
 * 页面UI渲染状态
 */
sealed class PageState {
    /**
     * 页面首次请求时的加载
     */
    data object LoadingState : PageState()

    /**
     * 页面下拉刷新加载
     */
    data object LoadingRefreshState : PageState()

    /**
     * 页面上拉加载更多加载
     */
    data object LoadingMoreState : PageState()

    /**
     * 首次请求后，结果为成功并且有数据
     */
    data object SuccessFirstState : PageState()

    /**
     * 首次请求后，结果为成功，但无数据
     */
    data class SuccessFirstEmpty(
        val tipMsg: String = ""
    ) : PageState()

    /**
     * 非首次请求(下拉刷新或者加载更多)后，结果为成功
     */
    data object SuccessPageState : PageState()

    /**
     * 页面首次请求，结果为失败
     */
    data class ErrorFirstState(
        val errCode: Int = 0,
        val errMsg: String = "",
        val onRetry: () -> Unit = {}
    ) : PageState()

    /**
     * 首次请求成功，下拉刷新或者加载更多失败
     */
    data class ErrorPageState(
        val errCode: Int,
        val errMsg: String
    ) : PageState()
}
