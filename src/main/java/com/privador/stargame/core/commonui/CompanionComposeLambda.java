package com.privador.stargame.core.commonui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for CommonViewDivide. The modifier field is typed Modifier.Companion, so only the bare
 * companion can be captured, never a chained modifier.
 */
public final class CompanionComposeLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final long color;
    public final float width;
    public final float height;
    public final float padding;
    public final int flags;
    public final int extraFlags;

    public CompanionComposeLambda(Modifier.Companion companion, long j, float f, float f2, float f3, int i, int i2) {
        this.modifier = companion;
        this.color = j;
        this.width = f;
        this.height = f2;
        this.padding = f3;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float f = this.width;
        float f2 = this.height;
        float f3 = this.padding;
        int i = this.extraFlags;
        // Bit 0 is forced on flags only. extraFlags and the second invoke argument are not altered
        // or read.
        CommonComposeKt.CommonViewDivide(this.modifier, this.color, f, f2, f3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), i);
        return Unit.INSTANCE;
    }
}
