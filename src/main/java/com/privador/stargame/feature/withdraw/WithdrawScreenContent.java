/*
 * Compose restart lambda holding a WithdrawVM. Index 0 redraws WithdrawScreen, and any other index
 * redraws WithdrawHistoryListUI, both from the same view model.
 */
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

    public WithdrawScreenContent(WithdrawVM vm, int changedFlags, int index) {
        this.index = index;
        this.vm = vm;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        // The casts throw ClassCastException if the scope passes anything other than a Composer
        // and an Integer.
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        switch (this.index) {
            case 0:
                // Bit 1 is ORed into the captured flags, so 0 becomes 1, and updateChangedFlags
                // turns the result into the flags for the redraw.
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
