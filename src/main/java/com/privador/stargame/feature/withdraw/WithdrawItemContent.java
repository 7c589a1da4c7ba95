/*
 * Compose restart lambda that redraws one withdraw item from the captured item and callback. Index
 * 0 draws it with WithdrawByPackageItem, and any other index draws it with WithdrawByCoinItem.
 * Both get the composer supplied at restart and flags recomputed from changedFlags.
 */
package com.privador.stargame.feature.withdraw;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privador.stargame.feature.common.data.bean.WithdrawItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition entry for a single package or coin withdraw item.
public final class WithdrawItemContent implements Function2 {
    public final int index;
    public final WithdrawItem item;
    public final Function1 callback;
    /**
     * This is the changed bitmask captured from the first call, and it is reused on every restart.
     */
    public final int changedFlags;

    public WithdrawItemContent(WithdrawItem item, Function1 callback, int changedFlags, int index) {
        this.index = index;
        this.item = item;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        switch (this.index) {
            case 0:
                // Bit 1 is ORed into the captured flags before updateChangedFlags, so a captured 6
                // becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WithdrawActivityKt.WithdrawByPackageItem(this.item, this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WithdrawActivityKt.WithdrawByCoinItem(this.item, this.callback, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
