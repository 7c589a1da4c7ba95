package com.privador.stargame.core.commonui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the two spacer composables. One class serves both directions, and selector
 * decides which one is drawn.
 */
public final class FloatComposeLambda implements Function2 {
    public final float size;
    public final int flags;
    public final int selector;

    public FloatComposeLambda(float size, int flags, int selector) {
        this.selector = selector;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is always set before the flags go through updateChangedFlags, so the spacer is
        // re-invoked as a forced restart.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ((Integer) changed).getClass();
        // Selector 0 draws SpaceHeight. Any other value, including negatives, draws SpaceWidth.
        // The second argument must be a non-null Integer or the cast above throws.
        switch (this.selector) {
            case 0:
                CommonComposeKt.SpaceHeight(this.size, (Composer) composer, updatedFlags);
                break;
            default:
                CommonComposeKt.SpaceWidth(this.size, (Composer) composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
