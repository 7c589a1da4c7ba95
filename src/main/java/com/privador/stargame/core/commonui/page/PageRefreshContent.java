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
    /**
     * This holds the UiDataState passed first. The constructor order, not the field names, decides
     * which argument each value becomes.
     */
    public final UiDataState $topActionContent;
    public final Function0 $onBack;
    public final boolean $backEnabled;
    public final Modifier.Companion $contentModifier;
    public final ComposableLambda $footer;
    public final ComposableLambda $backActionContent;
    public final ComposableLambda $state;
    public final ComposableLambda $content;
    public final int $$changed;

    public PageRefreshContent(UiDataState uiDataState, Function0 onBack, boolean z, Modifier.Companion companion, ComposableLambda footer, ComposableLambda backActionContent, ComposableLambda state, ComposableLambda content, int i) {
        this.$topActionContent = uiDataState;
        this.$onBack = onBack;
        this.$backEnabled = z;
        this.$contentModifier = companion;
        this.$footer = footer;
        this.$backActionContent = backActionContent;
        this.$state = state;
        this.$content = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast and null-checked. The flags always come from $$changed
        // with bit 0 set.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ComposableLambda composableLambda = this.$state;
        ComposableLambda composableLambda2 = this.$content;
        PageRefreshUIKt.SmartRefreshContent(this.$topActionContent, this.$onBack, this.$backEnabled, this.$contentModifier, (Function3) this.$footer, (Function4) this.$backActionContent, (Function2) composableLambda, (Function3) composableLambda2, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
