package com.privador.stargame.core.commonui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Restart callback for SmartRefreshListContent. It replays eight arguments plus the changed and
 * default masks.
 */
public final class PageRefreshListContent implements Function2 {
    public final UiListDataState state;
    public final Function0 onRefresh;
    public final Function0 onLoadMore;
    public final Modifier modifier;
    public final ComposableLambda emptyContent;
    public final ComposableLambda errorContent;
    public final ComposableLambda loadingContent;
    public final ComposableLambda itemContent;
    public final int changed;
    /**
     * The default mask is passed on unchanged as the last argument. Unlike changed, no bit is
     * forced on it, so parameters that took their defaults the first time keep doing so.
     */
    public final int defaults;

    public PageRefreshListContent(UiListDataState state, Function0 onRefresh, Function0 onLoadMore, Modifier modifier, ComposableLambda emptyContent, ComposableLambda errorContent, ComposableLambda loadingContent, ComposableLambda itemContent, int changed, int defaults) {
        this.state = state;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.modifier = modifier;
        this.emptyContent = emptyContent;
        this.errorContent = errorContent;
        this.loadingContent = loadingContent;
        this.itemContent = itemContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        ((Integer) changedArgument).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PageRefreshUIKt.SmartRefreshListContent(this.state, this.onRefresh, this.onLoadMore, this.modifier, (Function3) this.emptyContent, (Function4) this.errorContent, (Function2) this.loadingContent, (Function3) this.itemContent, (Composer) composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
