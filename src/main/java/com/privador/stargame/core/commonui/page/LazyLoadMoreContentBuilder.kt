/*
 * Fills a lazy list scope from a paged state: one row per loaded item, then at most one footer,
 * which is an error row that retries through onLoadMore, a loading-more row, or an end row.
 */
package com.privador.stargame.core.commonui.page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

internal class LazyLoadMoreContentBuilder<T>(
    private val state: UiListDataState<T>,
    private val itemContent: @Composable (T) -> Unit,
    private val errorContent: @Composable (() -> Unit) -> Unit,
    private val onLoadMore: () -> Unit,
    private val loadingMoreContent: @Composable () -> Unit,
    private val endContent: @Composable () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(count = state.listData.size) { index -> itemContent(state.listData[index]) }
        // No footer is added in LoadingMoreState when no more pages remain, nor in any other
        // non-error state while more pages remain.
        when (state.uiState) {
            is PageState.ErrorPageState -> scope.item { errorContent(onLoadMore) }
            is PageState.LoadingMoreState -> {
                if (state.hasMore) scope.item { loadingMoreContent() }
            }
            else -> if (!state.hasMore) scope.item { endContent() }
        }
    }
}
