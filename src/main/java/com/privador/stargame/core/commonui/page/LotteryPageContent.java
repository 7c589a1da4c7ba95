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
 * Recompose callback shared by two composables; {@code $kind} selects which one is re-invoked.
 */
public final class LotteryPageContent implements Function2 {
    /**
     * 0 re-invokes PullToRefreshContent, and any other value re-invokes StarLotteryScreen. The constructors
     * only ever set 0 or 1.
     */
    public final int $kind;
    /**
     * These slots are shared. For kind 1 they hold LotteryVM, AdAppVM, SignVM and SplinterVM. For
     * kind 0 they hold the list state, the Modifier and two content lambdas.
     */
    public final Object $viewModel;
    public final Function0 $onBack;
    public final Object $modifier$delegate;
    public final Object $vm;
    public final Object $state$delegate;
    public final int $$changed;

    /**
     * Sets kind 1. These stores must stay in step with the casts in the default branch of invoke.
     */
    public LotteryPageContent(LotteryVM lotteryVM, AdAppVM adAppVM, SignVM signVM, SplinterVM splinterVM, Function0 function0, int i) {
        this.$kind = 1;
        this.$viewModel = lotteryVM;
        this.$modifier$delegate = adAppVM;
        this.$vm = signVM;
        this.$state$delegate = splinterVM;
        this.$onBack = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.$vm;
                ComposableLambda composableLambda2 = (ComposableLambda) this.$state$delegate;
                PageRefreshUIKt.PullToRefreshContent((UiListDataState) this.$viewModel, this.$onBack, (Modifier) this.$modifier$delegate, (Function3) composableLambda, (Function3) composableLambda2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Calling intValue here and getClass in case 0 both reject a null Integer. Neither
                // value is used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LotteryActivityKt.StarLotteryScreen((LotteryVM) this.$viewModel, (AdAppVM) this.$modifier$delegate, (SignVM) this.$vm, (SplinterVM) this.$state$delegate, this.$onBack, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 0. The Modifier goes into $modifier$delegate, and the two lambdas go into $vm and
     * $state$delegate.
     */
    public LotteryPageContent(UiListDataState uiListDataState, Function0 function0, Modifier modifier, ComposableLambda composableLambda, ComposableLambda composableLambda2, int i) {
        this.$kind = 0;
        this.$viewModel = uiListDataState;
        this.$onBack = function0;
        this.$modifier$delegate = modifier;
        this.$vm = composableLambda;
        this.$state$delegate = composableLambda2;
        this.$$changed = i;
    }
}
