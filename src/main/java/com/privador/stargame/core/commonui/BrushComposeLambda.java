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
    public final float progress;
    public final Modifier modifier;
    public final long color;
    public final Brush brush;
    public final int flags;
    public final int extraFlags;

    public BrushComposeLambda(float progress, Modifier modifier, long color, Brush brush, int flags, int extraFlags) {
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.brush = brush;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only flags gets bit 0 forced. extraFlags reaches GradientProgressBar unchanged, and the second
        // invoke argument is ignored entirely.
        CommonComposeKt.GradientProgressBar(this.progress, this.modifier, this.color, this.brush, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
