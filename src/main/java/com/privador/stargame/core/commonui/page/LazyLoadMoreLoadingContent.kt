/*
 * Holds a loading composable and draws it when invoked with a lazy list item scope.
 */
package com.privador.stargame.core.commonui.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * 懒加载更多加载内容
 *
 * 接收加载更多内容的组合函数
 *
 * @param scope LazyItemScope项目范围
 */
class LazyLoadMoreLoadingContent(
    val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        content()
    }
}
