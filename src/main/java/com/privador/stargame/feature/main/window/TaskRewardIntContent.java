package com.privador.stargame.feature.main.window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls SplinterWithdrawProgress again with the stored value and modifier; the index is not
 * passed on.
 */
public final class TaskRewardIntContent implements Function2 {
    public final Modifier $modifier;
    public final int $value;
    public final int $index;
    public final int $$changed;

    public TaskRewardIntContent(Modifier modifier, int value, int index, int changed) {
        this.$modifier = modifier;
        this.$value = value;
        this.$index = index;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // SplinterWithdrawProgress takes the value before the modifier, the reverse of the
        // constructor order.
        TaskRewardWindowKt.SplinterWithdrawProgress(this.$value, this.$modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
