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
    public final UiDataState $state;
    public final Function0 $onPrimary;
    public final boolean $onBack;
    /**
     * This holds the Modifier, not a mask.
     */
    public final Modifier $$changed;
    public final ComposableLambda $modifier;
    public final ComposableLambda $header;
    /**
     * This is the changed mask that gets bit 0 in invoke, not a default mask.
     */
    public final int $$default;

    public PageRefreshBodyContent(UiDataState uiDataState, Function0 function0, boolean z, Modifier modifier, ComposableLambda composableLambda, ComposableLambda composableLambda2, int i) {
        this.$state = uiDataState;
        this.$onPrimary = function0;
        this.$onBack = z;
        this.$$changed = modifier;
        this.$modifier = composableLambda;
        this.$header = composableLambda2;
        this.$$default = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
        ComposableLambda composableLambda = this.$modifier;
        ComposableLambda composableLambda2 = this.$header;
        PageRefreshUIKt.PullToRefreshOptionalContent(this.$state, this.$onPrimary, this.$onBack, this.$$changed, (Function3) composableLambda, (Function3) composableLambda2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
