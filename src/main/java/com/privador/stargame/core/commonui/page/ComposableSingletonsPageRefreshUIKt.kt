package com.privador.stargame.core.commonui.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared default slots for the page refresh UI: empty, error, loading and load-more states.

internal val lambda_1 = composableLambdaInstance(
    key = 1868438402, 
    tracked = false,
) @Composable { stateText: String ->
    defaultEmptyUi(
        stateText = stateText,
    )
}

internal val lambda_2 = composableLambdaInstance(
    key = -1303354511, 
    tracked = false,
) @Composable { stateText: String, retry: () -> Unit ->
    defaultErrorUi(
        stateText = stateText,
        retry = retry,
    )
}

internal val lambda_3 = composableLambdaInstance(
    key = -1748615550, 
    tracked = false,
) @Composable {
    defaultLoadingUi()
}

/**
 * Same content as lambda_1 but under its own key. Keys must stay distinct so each instance gets
 * its own composition group.
 */
internal val lambda_4 = composableLambdaInstance(
    key = 61424014, 
    tracked = false,
) @Composable { stateText: String ->
    defaultEmptyUi(
        stateText = stateText,
    )
}

internal val lambda_5 = composableLambdaInstance(
    key = 791784125, 
    tracked = false,
) @Composable { stateText: String, retry: () -> Unit ->
    defaultErrorUi(
        stateText = stateText,
        retry = retry,
    )
}

internal val lambda_6 = composableLambdaInstance(
    key = 243377294, 
    tracked = false,
) @Composable {
    defaultLoadingUi()
}

/**
 * Shows the loading UI only when the flag is true. When it is false, nothing is composed and the
 * slot stays empty.
 */
internal val lambda_7 = composableLambdaInstance(
    key = -952810680, 
    tracked = false,
) @Composable { isLoading: Boolean ->
    if (isLoading) {
        defaultLoadingUi()
    }
}

/**
 * This also branches on a Boolean: true shows the loading UI, false shows nothing.
 */
internal val lambda_8 = composableLambdaInstance(
    key = -758029138, 
    tracked = false,
) @Composable { isEmpty: Boolean ->
    if (isEmpty) {
        defaultLoadingUi()
    }
}

internal val lambda_9 = composableLambdaInstance(
    key = -903856340, 
    tracked = false,
) @Composable {
    defaultLoadMore()
}

/**
 * Hands the caller's retry callback straight to the load-more error UI as onRetry.
 */
internal val lambda_10 = composableLambdaInstance(
    key = 1155063830, 
    tracked = false,
) @Composable { retry: () -> Unit ->
    defaultLoadMoreError(
        onRetry = retry,
    )
}

internal val lambda_11 = composableLambdaInstance(
    key = 410198259, 
    tracked = false,
) @Composable {
    defaultMoreEmpty()
}
