/*
 * Draws one list row by taking the element at the given index from the shared list state and
 * passing it to the row composable.
 */
package com.privador.stargame.core.commonui.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * 懒加载更多项内容
 *
 * 接收列表项内容组合函数，并渲染列表中的单个项
 *
 * 此组合函数作为懒加载加载更多机制的一部分使用
 *
 * @param scope LazyItemScope项目范围
 * @param index 项索引
 */
class LazyLoadMoreItemContent (
    val content: @Composable (Any?) -> Unit,
    val state : UiListDataState<*>
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        content(state.listData[index])
    }
}
