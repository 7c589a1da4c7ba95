package com.privador.stargame.feature.lottery;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 sets the state to false. Any other kind, negatives included, sets it to true.
 */
public final class LotteryBooleanSetter implements Function0 {
    public final int kind;
    public final MutableState $this_apply;

    public LotteryBooleanSetter(MutableState mutableState, int i) {
        this.kind = i;
        this.$this_apply = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$this_apply.setValue(Boolean.FALSE);
                break;
            default:
                this.$this_apply.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
