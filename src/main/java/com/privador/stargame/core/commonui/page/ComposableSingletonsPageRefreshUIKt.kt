package com.privador.stargame.core.commonui.page

import androidx.compose.runtime.Composable

// Shared default slots for the page refresh UI: empty, error, loading and load-more states.

internal val lambda_1: @Composable (String) -> Unit = { stateText: String ->
    DefaultEmptyUI(
        tip = stateText,
    )
}

internal val lambda_2: @Composable (String, () -> Unit) -> Unit = { stateText: String, retry: () -> Unit ->
    DefaultErrorUI(
        errorTip = stateText,
        retry = retry,
    )
}

internal val lambda_3: @Composable () -> Unit = {
    DefaultLoadingUI()
}

/**
 * Same content as lambda_1, the default of the list variant's empty slot.
 */
internal val lambda_4: @Composable (String) -> Unit = { stateText: String ->
    DefaultEmptyUI(
        tip = stateText,
    )
}

internal val lambda_5: @Composable (String, () -> Unit) -> Unit = { stateText: String, retry: () -> Unit ->
    DefaultErrorUI(
        errorTip = stateText,
        retry = retry,
    )
}

internal val lambda_6: @Composable () -> Unit = {
    DefaultLoadingUI()
}

/**
 * Shows the loading UI only when the flag is true. When it is false, nothing is composed and the
 * slot stays empty.
 */
internal val lambda_7: @Composable (Boolean) -> Unit = { isLoading: Boolean ->
    if (isLoading) {
        DefaultLoadingUI()
    }
}

/**
 * This also branches on a Boolean: true shows the loading UI, false shows nothing.
 */
internal val lambda_8: @Composable (Boolean) -> Unit = { isEmpty: Boolean ->
    if (isEmpty) {
        DefaultLoadingUI()
    }
}

internal val lambda_9: @Composable () -> Unit = {
    DefaultLoadMore()
}

/**
 * Hands the caller's retry callback straight to the load-more error UI as retry.
 */
internal val lambda_10: @Composable (() -> Unit) -> Unit = { retry: () -> Unit ->
    DefaultLoadMoreError(
        retry = retry,
    )
}

internal val lambda_11: @Composable () -> Unit = {
    DefaultMoreEmpty()
}
