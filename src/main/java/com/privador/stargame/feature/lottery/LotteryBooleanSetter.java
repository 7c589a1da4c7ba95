/*
 * Wraps a MutableState<Boolean> in a no-argument callback that writes a fixed value: kind 0 writes
 * false and every other kind writes true.
 */
package com.privador.stargame.feature.lottery;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LotteryBooleanSetter implements Function0 {
    public final int kind;
    public final MutableState $state;

    public LotteryBooleanSetter(MutableState state, int kind) {
        this.kind = kind;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The value is written whatever the state currently holds, so repeated calls leave
                // the same result.
                this.$state.setValue(Boolean.FALSE);
                break;
            default:
                this.$state.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
