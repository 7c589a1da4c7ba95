/*
 * Turns a MutableState<Boolean> into a no-argument callback that overwrites it with a value picked
 * by kind.
 */
package com.privador.stargame.feature.main;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainBooleanSetter implements Function0<Unit> {
    public final int kind;
    public final MutableState $state;

    public MainBooleanSetter(MutableState state, int kind) {
        this.kind = kind;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 write false, and kind 1 and any other value write true, so the
                // distinct kinds still yield only two outcomes.
                this.$state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.$state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.$state.setValue(Boolean.FALSE);
                break;
            default:
                this.$state.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
