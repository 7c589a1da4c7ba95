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
 * Restart callback for SmartRefreshContent. It keeps the original arguments and changed mask, and
 * calls SmartRefreshContent again with them in the same order and a default mask of 0.
 */
public final class PageRefreshContent implements Function2 {
    public final UiDataState state;
    public final Function0 onRefresh;
    public final boolean enabled;
    public final Modifier.Companion modifier;
    public final ComposableLambda emptyContent;
    public final ComposableLambda errorContent;
    public final ComposableLambda loadingContent;
    public final ComposableLambda content;
    public final int changed;

    public PageRefreshContent(UiDataState state, Function0 onRefresh, boolean enabled, Modifier.Companion modifier, ComposableLambda emptyContent, ComposableLambda errorContent, ComposableLambda loadingContent, ComposableLambda content, int changed) {
        this.state = state;
        this.onRefresh = onRefresh;
        this.enabled = enabled;
        this.modifier = modifier;
        this.emptyContent = emptyContent;
        this.errorContent = errorContent;
        this.loadingContent = loadingContent;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        // The second argument is only cast and null-checked. The flags always come from changed
        // with bit 0 set.
        ((Integer) changedArgument).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PageRefreshUIKt.SmartRefreshContent(this.state, this.onRefresh, this.enabled, this.modifier, (Function3) this.emptyContent, (Function4) this.errorContent, (Function2) this.loadingContent, (Function3) this.content, (Composer) composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
