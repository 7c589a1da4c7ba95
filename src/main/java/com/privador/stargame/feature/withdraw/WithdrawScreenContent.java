package com.privador.stargame.feature.withdraw;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privador.stargame.feature.withdraw.vm.WithdrawVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition entry for the withdraw screen or the history list.
public final class WithdrawScreenContent implements Function2 {
    public final int index;
    public final WithdrawVM vm;
    public final int changedFlags;

    /**
     * The constructor takes the changed flags before the index, so swapping these arguments at a
     * call site draws the wrong screen.
     */
    public WithdrawScreenContent(WithdrawVM withdrawVM, int i, int i2) {
        this.index = i2;
        this.vm = withdrawVM;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Index 0 draws the withdraw screen and any other value the history list. Both force
        // recomposition by setting bit 0 of the flags.
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WithdrawActivityKt.WithdrawScreen(this.vm, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WithdrawHistoryActivityKt.WithdrawHistoryListUI(this.vm, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
