/*
 * Captures the seven values of a PullToRefreshOptionalContent call. It replays them each time it
 * is invoked with a composer, so the same call can be repeated on recomposition.
 */
package com.privador.stargame.core.commonui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart callback for PullToRefreshOptionalContent. It replays six arguments with the stored changed mask.
 */
public final class PageRefreshBodyContent implements Function2 {
    public final UiDataState state;
    public final Function0 onRefresh;
    /**
     * Passed through unchanged as the third argument. This class does not branch on it.
     */
    public final boolean enabled;
    public final Modifier modifier;
    public final ComposableLambda indicator;
    public final ComposableLambda content;
    public final int changed;

    public PageRefreshBodyContent(UiDataState state, Function0 onRefresh, boolean enabled, Modifier modifier, ComposableLambda indicator, ComposableLambda content, int changed) {
        this.state = state;
        this.onRefresh = onRefresh;
        this.enabled = enabled;
        this.modifier = modifier;
        this.indicator = indicator;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        ((Integer) changedArgument).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The two ComposableLambda fields are cast to Function3 at the call, so each must accept
        // three arguments.
        PageRefreshUIKt.PullToRefreshOptionalContent(this.state, this.onRefresh, this.enabled, this.modifier, (Function3) this.indicator, (Function3) this.content, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
