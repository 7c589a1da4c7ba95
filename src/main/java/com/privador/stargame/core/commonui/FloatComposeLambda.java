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

    public FloatComposeLambda(float f, int i, int i2) {
        this.selector = i2;
        this.size = f;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        float f = this.size;
        // Bit 0 is always set before the flags go through updateChangedFlags, so the spacer is
        // re-invoked as a forced restart.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int i = this.selector;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Selector 0 draws SpaceHeight. Any other value, including negatives, draws SpaceWidth.
        // The second argument must be a non-null Integer or the cast above throws.
        switch (i) {
            case 0:
                CommonComposeKt.SpaceHeight(f, composer, iUpdateChangedFlags);
                break;
            default:
                CommonComposeKt.SpaceWidth(f, composer, iUpdateChangedFlags);
                break;
        }
        return unit;
    }
}
