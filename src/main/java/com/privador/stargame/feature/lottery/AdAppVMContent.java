/*
 * Keeps a view model, a changed-flags word and a kind, and when invoked with a Composer runs one
 * of three screen-level composables inside that composition. Only the Composer argument is used;
 * the second argument is unboxed to check its type and then dropped, so the flags passed on always
 * come from the stored $$changed.
 */
package com.privador.stargame.feature.lottery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privador.stargame.feature.ad.vm.AdAppVM;
import com.privador.stargame.feature.main.SplashActivityKt;
import com.privador.stargame.feature.me.MeActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls one ad composable again with the same AdAppVM: the lottery's MeFeedAdUI for kind 0,
 * SplashScreen for kind 1, and the Me screen's MeFeedAdUI for any other kind.
 */
public final class AdAppVMContent implements Function2 {
    public final int kind;
    public final AdAppVM $vm;
    /**
     * Flags from the earlier call. Each invoke ORs 1 into them, setting their lowest bit, before
     * updateChangedFlags converts them for the new call.
     */
    public final int $$changed;

    public AdAppVMContent(AdAppVM adAppVM, int changed, int kind) {
        this.kind = kind;
        this.$vm = adAppVM;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                LotteryActivityKt.MeFeedAdUI(this.$vm, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 1:
                SplashActivityKt.SplashScreen(this.$vm, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                MeActivityKt.MeFeedAdUI(this.$vm, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
