/*
 * Binds a SplinterVM to one of two actions in a no-argument callback: kind 0 loads the prize
 * configuration and any other kind triggers a prize exchange.
 */
package com.privador.stargame.feature.lottery;

import com.privador.stargame.feature.me.vm.SplinterVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplinterVMActions implements Function0<Unit> {
    public final int kind;
    public final SplinterVM vm;

    public SplinterVMActions(SplinterVM splinterVM, int kind) {
        this.kind = kind;
        this.vm = splinterVM;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.vm.loadPrizeConfig();
                return Unit.INSTANCE;
            default:
                // There is no guard here, so each invoke calls exchangePrize again, however often
                // it runs.
                this.vm.exchangePrize();
                return Unit.INSTANCE;
        }
    }
}
