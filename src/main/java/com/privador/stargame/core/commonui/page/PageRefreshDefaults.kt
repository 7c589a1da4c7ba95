package com.privador.stargame.core.commonui.page

import androidx.compose.runtime.Composable

// Shared default slots for the page refresh UI: empty, error, loading and load-more states.

internal val defaultEmptyContent: @Composable (String) -> Unit = { stateText: String ->
    DefaultEmptyUI(
        tip = stateText,
    )
}

internal val defaultErrorContent: @Composable (String, () -> Unit) -> Unit = { stateText: String, retry: () -> Unit ->
    DefaultErrorUI(
        errorTip = stateText,
        retry = retry,
    )
}

internal val defaultLoadingContent: @Composable () -> Unit = {
    DefaultLoadingUI()
}

/**
 * Same content as defaultEmptyContent, the default of the list variant's empty slot.
 */
internal val defaultListEmptyContent: @Composable (String) -> Unit = { stateText: String ->
    DefaultEmptyUI(
        tip = stateText,
    )
}

internal val defaultListErrorContent: @Composable (String, () -> Unit) -> Unit = { stateText: String, retry: () -> Unit ->
    DefaultErrorUI(
        errorTip = stateText,
        retry = retry,
    )
}

internal val defaultListLoadingContent: @Composable () -> Unit = {
    DefaultLoadingUI()
}

/**
 * Shows the loading UI only when the flag is true. When it is false, nothing is composed and the
 * slot stays empty.
 */
internal val defaultRefreshIndicator: @Composable (Boolean) -> Unit = { isLoading: Boolean ->
    if (isLoading) {
        DefaultLoadingUI()
    }
}

/**
 * This also branches on a Boolean: true shows the loading UI, false shows nothing.
 */
internal val defaultListRefreshIndicator: @Composable (Boolean) -> Unit = { isLoading: Boolean ->
    if (isLoading) {
        DefaultLoadingUI()
    }
}

internal val defaultLoadingMoreContent: @Composable () -> Unit = {
    DefaultLoadMore()
}

/**
 * Hands the caller's retry callback straight to the load-more error UI as retry.
 */
internal val defaultRetryContent: @Composable (() -> Unit) -> Unit = { retry: () -> Unit ->
    DefaultLoadMoreError(
        retry = retry,
    )
}

internal val defaultEndContent: @Composable () -> Unit = {
    DefaultMoreEmpty()
}
