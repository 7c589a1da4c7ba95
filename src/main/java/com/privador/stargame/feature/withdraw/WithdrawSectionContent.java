package com.privador.stargame.feature.withdraw;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition entry for the package withdraw list.
public final class WithdrawSectionContent implements Function2 {
    public final ArrayList items;
    public final double money;
    public final Function2 onItemClick;
    public final Function0 onConfirm;
    public final int changedFlags;

    public WithdrawSectionContent(ArrayList items, double money, Function2 onItemClick, Function0 onConfirm, int changedFlags) {
        this.items = items;
        this.money = money;
        this.onItemClick = onItemClick;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        // The composer comes from the recompose scope. The package list is redrawn with the
        // captured items, money balance and callbacks.
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // Bit 0 of the changed flags marks the call as forced, so the recomposition is not
        // skipped. The incoming int is ignored in favour of the flags captured at creation.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        WithdrawActivityKt.WithdrawByPackageUI(this.items, this.money, this.onItemClick, this.onConfirm, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
