/*
 * Builds pull-to-refresh screens driven by a page state. One version shows a single piece of data
 * and can turn off the pull gesture. The other shows a list and also loads more pages. Each
 * version wraps its body in a refresh container whose spinner shows while the state is
 * LoadingRefreshState. Each then chooses loading, empty, first-error or normal content from
 * uiState. In the list version, the normal content is a lazy column that watches scrolling. It
 * calls onLoadMore when the last item is on screen and the latest state allows another page.
 */
package com.privador.stargame.core.commonui.page

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalnebex.APP.R
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 智能刷新内容组合
 * @param state 智能资源状态
 * @param onRefresh 刷新回调
 * @param enabled 是否启用下拉刷新
 * @param modifier Modifier
 * @param emptyContent 空内容
 * @param errorContent 错误内容
 * @param loadingContent 加载内容
 * @param content 成功内容
 */
@Composable
fun SmartRefreshContent(
    state: UiDataState<*>,
    onRefresh: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    emptyContent: @Composable (String) -> Unit = defaultEmptyContent,
    errorContent: @Composable (String, () -> Unit) -> Unit = defaultErrorContent,
    loadingContent: @Composable () -> Unit = defaultLoadingContent,
    content: @Composable (Any?) -> Unit,
) {
    // When enabled is false the body is drawn without the pull container, so no gesture can call
    // onRefresh.
    PullToRefreshOptionalContent(
        state = state,
        onRefresh = onRefresh,
        enabled = enabled,
        modifier = modifier,
        indicator = { if (it) loadingContent() },
    ) {
        // Branches are tested in order, and any state that matches none of them reaches the data
        // content.
        when(state.uiState) {
            is PageState.LoadingState -> {
                loadingContent()
            }
            is PageState.SuccessFirstEmpty -> {
                // emptyContent receives text from the empty string resource, not a caller-supplied
                // message.
                emptyContent(stringResource(R.string.empty))
            }
            is PageState.ErrorFirstState -> {
                // Retry reloads through onRefresh, as in the list variant.
                errorContent(state.errorMsg, onRefresh)
            }
            else -> {
                // state.data is passed as Any?, so the caller's content must cast it to the type
                // it expects.
                content(state.data)
            }
        }
    }
}


/**
 * 智能刷新内容组合
 * @param state 智能资源状态
 * @param onRefresh 刷新回调
 * @param onLoadMore 加载更多回调
 * @param modifier Modifier
 * @param emptyContent 空内容
 * @param errorContent 错误内容
 * @param loadingContent 加载内容
 * @param itemContent 列表项内容
 */
@Composable
fun SmartRefreshListContent(
    state: UiListDataState<*>,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    emptyContent: @Composable (String) -> Unit = defaultListEmptyContent,
    errorContent: @Composable (String, () -> Unit) -> Unit = defaultListErrorContent,
    loadingContent: @Composable () -> Unit = defaultListLoadingContent,
    itemContent: @Composable (Any?) -> Unit,
) {
    // Unlike the single-data version, the list always has the pull gesture turned on.
    PullToRefreshContent(
        state,
        onRefresh,
        modifier,
        indicator = {
            if (it) loadingContent()
        }
    ) {
        // LoadingRefreshState is matched before the LoadingState branch and draws an empty body,
        // so the container's spinner is the only feedback during a pull refresh.
        when(state.uiState) {
            is PageState.LoadingRefreshState -> {}
            is PageState.LoadingState -> {
                loadingContent()
            }
            is PageState.SuccessFirstEmpty -> {
                emptyContent(stringResource(R.string.empty))
            }
            is PageState.ErrorFirstState -> {
                // The list shows the touch_try_again resource text instead of state.errorMsg, and
                // the retry lambda is rebuilt only when onRefresh changes.
                errorContent(stringResource(R.string.touch_try_again), remember(onRefresh) { { onRefresh() } })
            }
            else -> {
                // Only the item composable is passed on, so the loading-more, retry and end
                // footers use their defaults.
                LazyLoadMoreContent(state, onLoadMore, itemContent = itemContent)
            }
        }
    }
}

/**
 * 可选下拉刷新内容组合
 * @param state 资源状态
 * @param onRefresh 刷新回调
 * @param enabled 是否启用下拉刷新
 * @param modifier Modifier
 * @param indicator 下拉指示器
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshOptionalContent(
    state: UiDataState<*>,
    onRefresh: () -> Unit,
    enabled: Boolean,
    modifier: Modifier,
    indicator: @Composable (Boolean) -> Unit,
    content: @Composable (UiDataState<*>) -> Unit
) {
    if (enabled) {
        // isRefreshing follows the state, so the spinner stays until the state leaves
        // LoadingRefreshState, not when the gesture ends.
        PullToRefreshBox(
            isRefreshing = state.uiState is PageState.LoadingRefreshState,
            onRefresh = onRefresh,
            modifier = modifier.fillMaxSize(),
            content = {
                 content(state)
            }
        )
    } else {
        content(state)
    }
}

/**
 * 下拉刷新内容组合
 * @param state 资源状态
 * @param onRefresh 刷新回调
 * @param modifier Modifier
 * @param indicator 下拉指示器
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshContent(
    state: UiListDataState<*>,
    onRefresh: () -> Unit,
    modifier: Modifier,
    indicator: @Composable (Boolean) -> Unit,
    content: @Composable (UiListDataState<*>) -> Unit
) {
    // fillMaxSize is appended to modifier, so the container takes all the space its parent allows.
    PullToRefreshBox(
        isRefreshing = state.uiState is PageState.LoadingRefreshState,
        onRefresh = onRefresh,
        modifier = modifier.fillMaxSize(),
        content = {
            content(state)
        }
    )
}


/**
 * 懒加载更多内容组合
 * @param state 资源状态
 * @param onLoadMore 加载更多回调
 * @param modifier Modifier
 * @param itemContent 列表项内容
 * @param loadingMoreContent 加载更多内容
 * @param retryContent 加载更多错误内容
 * @param endContent 已加载全部内容
 */
@Composable
fun LazyLoadMoreContent(
    state: UiListDataState<*>,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    itemContent: @Composable (Any?) -> Unit,
    loadingMoreContent: @Composable () -> Unit = defaultLoadingMoreContent,
    retryContent: @Composable (() -> Unit) -> Unit = defaultRetryContent,
    endContent: @Composable () -> Unit = defaultEndContent,
) {

    // The scroll position survives recomposition and is used by both the column and the load-more
    // watcher below.
    val listState: LazyListState = rememberLazyListState()

    // 建立 State 的响应式引用
    val currentState = rememberUpdatedState(state)

    // The item builder is keyed on the state and every callback, so it is rebuilt whenever any of
    // them changes identity.
    LazyColumn(
        modifier = modifier,
        state = listState,
        content = remember(state, itemContent, retryContent, onLoadMore, loadingMoreContent, endContent) {
            LazyLoadMoreContentBuilder(
                state,
                itemContent,
                retryContent,
                onLoadMore,
                loadingMoreContent,
                endContent
            )
        },
    )

    // Keyed on listState, the effect starts once and collects while this composable stays in
    // composition. It reads currentState instead of the state parameter, so it sees newer states
    // without restarting.
    LaunchedEffect(listState) {
        // snapshotFlow reads the layout again whenever it changes. distinctUntilChanged passes on
        // only new (last visible index, total) pairs, so the check runs only when either number
        // changes.
        snapshotFlow {
            Pair(
                listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index,
                listState.layoutInfo.totalItemsCount
            )
        }
            .distinctUntilChanged()
            .collect { info ->
                val lastVisibleIndex = info.first
                // With 20 items, the pair (19, 20) means the last item is visible and may trigger
                // a load, while (18, 20) does not.
                val totalCount = info.second

                // 从响应式引用中获取最新的 State 数据
                val stateVal = currentState.value

                // 判断是否需要加载
                // 逻辑：最后可见索引 == 总数 - 1，且还有更多数据，且不是正在加载，且不是加载错误状态
                if (lastVisibleIndex != null && lastVisibleIndex == totalCount - 1) {
                    // LoadingMoreState is compared by equality and error pages by type. A load is
                    // skipped while one is already running or after a page error. A state change
                    // alone, with the same pair, does not run this check again.
                    if (stateVal.hasMore && stateVal.uiState != PageState.LoadingMoreState && stateVal.uiState !is PageState.ErrorPageState) {
                        onLoadMore() // 调用业务侧加载更多逻辑
                    }
                }
            }
    }
}
