/*
 * Keeps everything a CoinWithdrawProgress call needs except the Composer, and supplies that
 * Composer when invoked. The Integer argument is only checked for null through getClass, and the
 * flags are rebuilt from the stored $$changed.
 */
package com.privador.stargame.feature.main.window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls CoinWithdrawProgress again with the stored modifier, long amount, total and click
 * callback.
 */
public final class TaskRewardLongContent implements Function2 {
    public final Modifier $modifier;
    /**
     * Kept as a long, so a large amount reaches CoinWithdrawProgress without narrowing;
     * TaskRewardDoubleContent holds a double instead.
     */
    public final long $amount;
    public final int $total;
    public final Function0 $onClick;
    /**
     * Flags from the earlier call; at invoke only the lowest bit is added.
     */
    public final int $$changed;

    public TaskRewardLongContent(Modifier modifier, long amount, int total, Function0 onClick, int changed) {
        this.$modifier = modifier;
        this.$amount = amount;
        this.$total = total;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The last 0 is the default mask: every argument is given.
        TaskRewardWindowKt.CoinWithdrawProgress(this.$modifier, this.$amount, this.$total, this.$onClick, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
