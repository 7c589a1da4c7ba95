/*
 * Holds the arguments of one of two composable calls so the composition can call it again on
 * recomposition. Each constructor fills the shared slots and fixes kind. invoke then casts the
 * slots back to the chosen callee's parameter types and passes along the composer it receives. It
 * also passes the stored mask with bit 0 set.
 */
package com.privador.stargame.core.commonui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import com.privador.stargame.feature.ad.vm.AdAppVM;
import com.privador.stargame.feature.lottery.LotteryActivityKt;
import com.privador.stargame.feature.lottery.vm.LotteryVM;
import com.privador.stargame.feature.me.vm.SplinterVM;
import com.privador.stargame.feature.task.vm.SignVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recompose callback shared by two composables; {@code kind} selects which one is re-invoked.
 */
public final class LotteryPageContent implements Function2 {
    /**
     * 0 re-invokes PullToRefreshContent, and any other value re-invokes StarLotteryScreen. The constructors
     * only ever set 0 or 1.
     */
    public final int kind;
    /**
     * What each slot holds depends on kind. argument1 is the UiListDataState or the LotteryVM, and
     * argument2 is the Modifier or the AdAppVM. argument3 and argument4 are the two lambdas or the
     * SignVM and SplinterVM.
     */
    public final Object argument1;
    /**
     * Holds onRefresh for kind 0 and onBack for kind 1. It is passed as the second or the fifth
     * argument respectively.
     */
    public final Function0 callback;
    public final Object argument2;
    public final Object argument3;
    public final Object argument4;
    public final int changed;

    public LotteryPageContent(LotteryVM lotteryVM, AdAppVM adAppVM, SignVM signVM, SplinterVM splinterVM, Function0 onBack, int changed) {
        this.kind = 1;
        this.argument1 = lotteryVM;
        this.argument2 = adAppVM;
        this.argument3 = signVM;
        this.argument4 = splinterVM;
        this.callback = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        switch (this.kind) {
            case 0: {
                ((Integer) changedArgument).getClass();
                // OR with 1 sets only the lowest bit before the runtime adjusts the mask. For
                // example, 6 becomes 7 and 7 stays 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PageRefreshUIKt.PullToRefreshContent((UiListDataState) this.argument1, this.callback, (Modifier) this.argument2, (Function3) this.argument3, (Function3) this.argument4, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changedArgument).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LotteryActivityKt.StarLotteryScreen((LotteryVM) this.argument1, (AdAppVM) this.argument2, (SignVM) this.argument3, (SplinterVM) this.argument4, this.callback, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 0. The Modifier goes into argument2, and the two lambdas go into argument3 and
     * argument4.
     */
    public LotteryPageContent(UiListDataState state, Function0 onRefresh, Modifier modifier, ComposableLambda indicator, ComposableLambda content, int changed) {
        this.kind = 0;
        this.argument1 = state;
        this.callback = onRefresh;
        this.argument2 = modifier;
        this.argument3 = indicator;
        this.argument4 = content;
        this.changed = changed;
    }
}
