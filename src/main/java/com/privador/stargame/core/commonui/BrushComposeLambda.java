package com.privador.stargame.core.commonui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes GradientProgressBar with the values captured when it was built.
 */
public final class BrushComposeLambda implements Function2 {
    public final float size;
    public final Modifier modifier;
    public final long color;
    public final Brush brush;
    public final int flags;
    public final int extraFlags;

    public BrushComposeLambda(float f, Modifier modifier, long j, Brush brush, int i, int i2) {
        this.size = f;
        this.modifier = modifier;
        this.color = j;
        this.brush = brush;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float f = this.size;
        Modifier modifier = this.modifier;
        Brush brush = this.brush;
        int i = this.extraFlags;
        // Only flags gets bit 0 forced. extraFlags reaches GradientProgressBar unchanged, and the second
        // invoke argument is ignored entirely.
        CommonComposeKt.GradientProgressBar(f, modifier, this.color, brush, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), i);
        return Unit.INSTANCE;
    }
}
