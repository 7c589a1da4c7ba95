package com.privador.stargame.core.commonui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DashedVerticalDivider. Constructor parameters follow its own order of color,
 * modifier, dash length, gap length and stroke width (the fields width, height and spacing).
 */
public final class DashedLineComposeLambda implements Function2 {
    public final long color;
    public final float width;
    public final float height;
    public final float spacing;
    public final Modifier modifier;
    public final int flags;

    public DashedLineComposeLambda(long j, Modifier modifier, float f, float f2, float f3, int i) {
        this.color = j;
        this.modifier = modifier;
        this.width = f;
        this.height = f2;
        this.spacing = f3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long j = this.color;
        Modifier modifier = this.modifier;
        float f = this.width;
        float f2 = this.height;
        float f3 = this.spacing;
        // DashedVerticalDivider gets the flags forced with bit 0 and a default mask of 0, as every
        // argument is given. The second invoke argument is ignored.
        CommonComposeKt.DashedVerticalDivider(j, modifier, f, f2, f3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
        return Unit.INSTANCE;
    }
}
