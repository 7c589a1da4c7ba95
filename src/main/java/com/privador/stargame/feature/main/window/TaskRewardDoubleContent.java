/*
 * Stores one PackageWithdrawProgress call, so the progress row can be composed again later with
 * only a Composer. The amount stays a double and the count an int, and both are passed on
 * unchanged with no range check.
 */
package com.privador.stargame.feature.main.window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls PackageWithdrawProgress again with the stored modifier, double amount, count and click
 * callback.
 */
public final class TaskRewardDoubleContent implements Function2 {
    public final Modifier $modifier;
    public final double $amount;
    public final int $count;
    public final Function0 $onClick;
    public final int $$changed;

    public TaskRewardDoubleContent(Modifier modifier, double amount, int count, Function0 onClick, int changed) {
        this.$modifier = modifier;
        this.$amount = amount;
        this.$count = count;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Unlike CoinWithdrawProgress, this target takes no default mask, so the flags are the
        // last argument; ORing 1 sets their lowest bit before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TaskRewardWindowKt.PackageWithdrawProgress(this.$modifier, this.$amount, this.$count, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
