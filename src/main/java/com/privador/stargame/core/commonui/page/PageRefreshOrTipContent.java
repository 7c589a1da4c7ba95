/*
 * Keeps seven arguments and a mask for either a lazy load-more list or a tip confirmation window,
 * and calls that composable again with a new composer. Each constructor writes all seven slots and
 * the kind. invoke casts each slot to the callee's parameter type and sets bit 0 of the stored
 * mask before the runtime flag update. In both cases it passes a fixed 0 as the final argument.
 */
package com.privador.stargame.core.commonui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import com.privador.stargame.feature.main.window.TipConfirmWindowKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recompose callback shared by two composables; {@code kind} selects which one is re-invoked.
 */
public final class PageRefreshOrTipContent implements Function2 {
    /**
     * Selects the callee: 0 re-invokes LazyLoadMoreContent, and any other value re-invokes
     * TipsConfirmWindow. Each constructor fixes it to 0 or 1.
     */
    public final int kind;
    /**
     * Both callees share these slots, numbered in LazyLoadMoreContent's parameter order. A slot
     * holds whatever its constructor stored, for example a UiListDataState for kind 0 and a String
     * for kind 1.
     */
    public final Object argument1;
    /**
     * Typed Function0 so both callees can take it without a cast: it holds onLoadMore for kind 0
     * and onDismiss for kind 1.
     */
    public final Function0 argument2;
    public final Object argument3;
    public final Object argument4;
    /**
     * Kind 0 stores a ComposableLambda here, cast to Function2 on use, and kind 1 stores onCancel,
     * cast to Function0. argument7 follows the same pattern with endContent and onConfirm.
     */
    public final Function argument5;
    public final Object argument6;
    public final Function argument7;
    public final int changed;

    public PageRefreshOrTipContent(Function0 onDismiss, String title, String message, String cancelText, Function0 onCancel, String confirmText, Function0 onConfirm, int changed) {
        this.kind = 1;
        // onDismiss goes into argument2 and title into argument1. The default branch reads
        // argument2 first, so TipsConfirmWindow still receives onDismiss and then title.
        this.argument2 = onDismiss;
        this.argument1 = title;
        this.argument3 = message;
        this.argument4 = cancelText;
        this.argument5 = onCancel;
        this.argument6 = confirmText;
        this.argument7 = onConfirm;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        switch (this.kind) {
            case 0: {
                ((Integer) changedArgument).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // argument3 must be a Modifier.Companion, not just any Modifier, or this cast
                // throws.
                PageRefreshUIKt.LazyLoadMoreContent((UiListDataState) this.argument1, this.argument2, (Modifier.Companion) this.argument3, (Function3) this.argument4, (Function2) this.argument5, (Function3) this.argument6, (Function2) this.argument7, (Composer) composer, updatedFlags, 0);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changedArgument).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TipConfirmWindowKt.TipsConfirmWindow(this.argument2, (String) this.argument1, (String) this.argument3, (String) this.argument4, (Function0) this.argument5, (String) this.argument6, (Function0) this.argument7, (Composer) composer, updatedFlags, 0);
                return Unit.INSTANCE;
            }
        }
    }

    public PageRefreshOrTipContent(UiListDataState state, Function0 onLoadMore, Modifier.Companion modifier, ComposableLambda itemContent, ComposableLambda loadingMoreContent, ComposableLambda retryContent, ComposableLambda endContent, int changed) {
        // The slots follow LazyLoadMoreContent's parameter order exactly, so invoke needs no
        // reordering for this kind.
        this.kind = 0;
        this.argument1 = state;
        this.argument2 = onLoadMore;
        this.argument3 = modifier;
        this.argument4 = itemContent;
        this.argument5 = loadingMoreContent;
        this.argument6 = retryContent;
        this.argument7 = endContent;
        this.changed = changed;
    }
}
