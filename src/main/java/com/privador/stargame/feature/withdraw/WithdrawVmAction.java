/*
 * Kotlin Function0 wrapper that triggers one WithdrawVM operation per invoke, chosen by the index
 * fixed at construction.
 */
package com.privador.stargame.feature.withdraw;

import com.privador.stargame.feature.withdraw.vm.WithdrawVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of the view model's actions, chosen by index.
public final class WithdrawVmAction implements Function0<Unit> {
    public final int index;
    public final WithdrawVM vm;

    public WithdrawVmAction(WithdrawVM vm, int index) {
        this.index = index;
        this.vm = vm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.index) {
            // Index 0 loads the withdraw config, 1 applies by coin and 2 applies by package. Index
            // 3 calls getHistoryList(true), and every other index calls getHistoryList(false).
            case 0:
                this.vm.getWithdrawConfig();
                return Unit.INSTANCE;
            case 1:
                this.vm.withdrawApplyByCoin();
                return Unit.INSTANCE;
            case 2:
                this.vm.withdrawApplyByPackage();
                return Unit.INSTANCE;
            case 3:
                this.vm.getHistoryList(true);
                return Unit.INSTANCE;
            default:
                this.vm.getHistoryList(false);
                return Unit.INSTANCE;
        }
    }
}
