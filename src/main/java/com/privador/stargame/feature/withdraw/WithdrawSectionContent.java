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
    public final double rate;
    public final Function2 content;
    public final Function0 onConfirm;
    public final int changedFlags;

    public WithdrawSectionContent(ArrayList arrayList, double rate, Function2 function2, Function0 function0, int i) {
        this.items = arrayList;
        this.rate = rate;
        this.content = function2;
        this.onConfirm = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The composer comes from the recompose scope. The package list is redrawn with the
        // captured items, rate and callbacks.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the changed flags marks the call as forced, so the recomposition is not
        // skipped. The incoming int is ignored in favour of the flags captured at creation.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        WithdrawActivityKt.WithdrawByPackageUI(this.items, this.rate, this.content, this.onConfirm, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
