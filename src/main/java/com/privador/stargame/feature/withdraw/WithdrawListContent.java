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
    public final long coin;
    public final Function2 onItemClick;
    public final Function0 onConfirm;
    public final int changedFlags;

    public WithdrawListContent(ArrayList items, long coin, Function2 onItemClick, Function0 onConfirm, int changedFlags) {
        this.items = items;
        this.coin = coin;
        this.onItemClick = onItemClick;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        // The composer comes from the recompose scope. The coin list is redrawn with the captured
        // items, coin balance and callbacks.
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // Bit 0 of the changed flags marks the call as forced, so the recomposition is not
        // skipped. The incoming int is ignored in favour of the flags captured at creation.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        WithdrawActivityKt.WithdrawByCoinUI(this.items, this.coin, this.onItemClick, this.onConfirm, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
