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
 * Recompose callback shared by two composables; {@code $kind} selects which one is re-invoked.
 */
public final class PageRefreshOrTipContent implements Function2 {
    /**
     * Selects the callee: 0 re-invokes LazyLoadMoreContent, and any other value re-invokes
     * TipsConfirmWindow. Each constructor fixes it to 0 or 1.
     */
    public final int $kind;
    /**
     * Both callees share these slots, so the names fit neither one. A slot holds whatever its
     * constructor stored, for example a UiListDataState for kind 0 and a String for kind 1.
     */
    public final Object $state$delegate;
    public final Function0 $onBack$delegate;
    public final Object $onPrimary$delegate;
    public final Object $header$delegate;
    public final Function $footer$delegate;
    public final Object $content$delegate;
    public final Function $empty$delegate;
    /**
     * This is the changed mask from the original call, and every restart reuses it.
     */
    public final int $$changed;

    /**
     * Sets kind 1. The order of these stores must match the casts in the default branch of invoke,
     * or the next recomposition throws ClassCastException.
     */
    public PageRefreshOrTipContent(Function0 onBack, String str, String str2, String str3, Function0 onApplyWithdrawal, String str4, Function0 onCancel, int i) {
        this.$kind = 1;
        this.$onBack$delegate = onBack;
        this.$state$delegate = str;
        this.$onPrimary$delegate = str2;
        this.$header$delegate = str3;
        this.$footer$delegate = onApplyWithdrawal;
        this.$content$delegate = str4;
        this.$empty$delegate = onCancel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is OR-ed in on every restart to mark the call as forced.
                // updateChangedFlags then adjusts the rest of the captured mask.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.$content$delegate;
                ComposableLambda composableLambda2 = (ComposableLambda) this.$empty$delegate;
                PageRefreshUIKt.LazyLoadMoreContent((UiListDataState) this.$state$delegate, this.$onBack$delegate, (Modifier.Companion) this.$onPrimary$delegate, (Function3) this.$header$delegate, (Function2) this.$footer$delegate, (Function3) composableLambda, (Function2) composableLambda2, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TipConfirmWindowKt.TipsConfirmWindow(this.$onBack$delegate, (String) this.$state$delegate, (String) this.$onPrimary$delegate, (String) this.$header$delegate, (Function0) this.$footer$delegate, (String) this.$content$delegate, (Function0) this.$empty$delegate, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 0. The values are stored in the order that case 0 of invoke casts them back.
     */
    public PageRefreshOrTipContent(UiListDataState uiListDataState, Function0 kFunction, Modifier.Companion companion, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, ComposableLambda composableLambda4, int i) {
        this.$kind = 0;
        this.$state$delegate = uiListDataState;
        this.$onBack$delegate = kFunction;
        this.$onPrimary$delegate = companion;
        this.$header$delegate = composableLambda;
        this.$footer$delegate = composableLambda2;
        this.$content$delegate = composableLambda3;
        this.$empty$delegate = composableLambda4;
        this.$$changed = i;
    }
}
