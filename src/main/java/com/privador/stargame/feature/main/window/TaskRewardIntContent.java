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
    public final Modifier $this_TaskRewardBody;
    public final int $value;
    public final int $index;
    public final int $$changed;

    public TaskRewardIntContent(Modifier modifier, int i, int i2, int i3) {
        this.$this_TaskRewardBody = modifier;
        this.$value = i;
        this.$index = i2;
        this.$$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i = this.$value;
        // SplinterWithdrawProgress takes the value before the modifier, the reverse of the
        // constructor order.
        TaskRewardWindowKt.SplinterWithdrawProgress(i, this.$this_TaskRewardBody, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
