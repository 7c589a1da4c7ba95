/*
 * Lets a composable driven by a SplinterVM be composed again later. The constructor keeps the view
 * model, the flags and a kind; given a Composer, invoke picks the target by kind and forwards the
 * same view model to it. The Integer argument is unboxed only to check its type.
 */
package com.privador.stargame.feature.lottery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privador.stargame.feature.me.MySplinterActivityKt;
import com.privador.stargame.feature.me.vm.SplinterVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls one splinter composable again with the same view model: LotteryPrizeUI for kind 0,
 * MySplinterScreen for kind 1, and SplinterListContent for any other kind.
 */
public final class SplinterVMContent implements Function2 {
    public final int kind;
    public final SplinterVM $vm;
    public final int $$changed;

    public SplinterVMContent(SplinterVM splinterVM, int changed, int kind) {
        this.kind = kind;
        this.$vm = splinterVM;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Every branch passes the flags with the lowest bit set. A kind such as 2 or -1 lands in
        // the default branch.
        switch (this.kind) {
            case 0:
                LotteryActivityKt.LotteryPrizeUI(this.$vm, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 1:
                MySplinterActivityKt.MySplinterScreen(this.$vm, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                MySplinterActivityKt.SplinterListContent(this.$vm, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
