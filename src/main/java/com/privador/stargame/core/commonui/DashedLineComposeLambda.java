package com.privador.stargame.core.commonui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DashedVerticalDivider. Constructor parameters follow its own order of color,
 * modifier, dash length, gap length and stroke width.
 */
public final class DashedLineComposeLambda implements Function2 {
    public final long color;
    public final float dashLength;
    public final float gapLength;
    public final float strokeWidth;
    public final Modifier modifier;
    public final int flags;

    public DashedLineComposeLambda(long color, Modifier modifier, float dashLength, float gapLength, float strokeWidth, int flags) {
        this.color = color;
        this.modifier = modifier;
        this.dashLength = dashLength;
        this.gapLength = gapLength;
        this.strokeWidth = strokeWidth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // DashedVerticalDivider gets the flags forced with bit 0 and a default mask of 0, as every
        // argument is given. The second invoke argument is ignored.
        CommonComposeKt.DashedVerticalDivider(this.color, this.modifier, this.dashLength, this.gapLength, this.strokeWidth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
        return Unit.INSTANCE;
    }
}
