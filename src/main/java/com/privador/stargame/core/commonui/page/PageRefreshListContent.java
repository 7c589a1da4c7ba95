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
    /**
     * This holds the UiListDataState passed first. The field names don't track the values; the
     * constructor order does.
     */
    public final UiListDataState $footer;
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;
    public final Modifier $titleActionContent;
    public final ComposableLambda $backActionContent;
    public final ComposableLambda $contentModifier;
    public final ComposableLambda $state;
    public final ComposableLambda $topActionContent;
    public final int $$changed;
    /**
     * The default mask is passed on unchanged as the last argument. Unlike $$changed, no bit is
     * forced on it, so parameters that took their defaults the first time keep doing so.
     */
    public final int $$default;

    public PageRefreshListContent(UiListDataState uiListDataState, Function0 function0, Function0 function02, Modifier modifier, ComposableLambda backActionContent, ComposableLambda contentModifier, ComposableLambda state, ComposableLambda topActionContent, int i, int i2) {
        this.$footer = uiListDataState;
        this.$onPrimary = function0;
        this.$onSecondary = function02;
        this.$titleActionContent = modifier;
        this.$backActionContent = backActionContent;
        this.$contentModifier = contentModifier;
        this.$state = state;
        this.$topActionContent = topActionContent;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ComposableLambda composableLambda = this.$topActionContent;
        int i = this.$$default;
        PageRefreshUIKt.SmartRefreshListContent(this.$footer, this.$onPrimary, this.$onSecondary, this.$titleActionContent, (Function3) this.$backActionContent, (Function4) this.$contentModifier, (Function2) this.$state, (Function3) composableLambda, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
