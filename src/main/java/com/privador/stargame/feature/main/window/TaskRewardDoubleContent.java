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
    public final Modifier $this_TaskRewardDoubleWindow;
    public final double $amount;
    public final int $index;
    public final Function0 $onClick;
    public final int $$changed;

    /**
     * The changed mask is the last constructor argument here.
     */
    public TaskRewardDoubleContent(Modifier modifier, double d, int i, Function0 function0, int i2) {
        this.$this_TaskRewardDoubleWindow = modifier;
        this.$amount = d;
        this.$index = i;
        this.$onClick = function0;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is forced on so the restarted call runs instead of skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i = this.$index;
        Function0 function0 = this.$onClick;
        TaskRewardWindowKt.PackageWithdrawProgress(this.$this_TaskRewardDoubleWindow, this.$amount, i, function0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
