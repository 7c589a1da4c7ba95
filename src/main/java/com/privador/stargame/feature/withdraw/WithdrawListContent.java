package com.privador.stargame.feature.withdraw;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition entry for the coin withdraw list.
public final class WithdrawListContent implements Function2 {
    public final ArrayList items;
    public final long amount;
    public final Function2 content;
    public final Function0 onConfirm;
    public final int changedFlags;

    public WithdrawListContent(ArrayList arrayList, long amount, Function2 function2, Function0 function0, int i) {
        this.items = arrayList;
        this.amount = amount;
        this.content = function2;
        this.onConfirm = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The composer comes from the recompose scope. The coin list is redrawn with the captured
        // items, amount and callbacks.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the changed flags marks the call as forced, so the recomposition is not
        // skipped. The incoming int is ignored in favour of the flags captured at creation.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        WithdrawActivityKt.WithdrawByCoinUI(this.items, this.amount, this.content, this.onConfirm, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
