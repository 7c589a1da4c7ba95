/*
 * Holds a footer composable and a load-more callback, then draws the footer and gives it a trigger
 * that calls that callback.
 */
package com.privador.stargame.core.commonui.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * 懒加载更多底部内容
 *
 * 接收底部内容的组合函数
 *
 * @param scope LazyItemScope项目范围
 */
class LazyLoadMoreFooterContent(
    val content: @Composable (() -> Unit) -> Unit,
    val onLoadMore: () -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        // The wrapper lambda survives recomposition and is rebuilt only when onLoadMore changes.
        content(remember(onLoadMore) {
            { onLoadMore() }
        })
    }
}
