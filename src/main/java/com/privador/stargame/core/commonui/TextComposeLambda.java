package com.privador.stargame.core.commonui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for CommonTitleBar. Both colors are kept and passed on as raw long values.
 */
public final class TextComposeLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final String text;
    public final long color;
    public final long backgroundColor;
    public final int flags;
    public final int extraFlags;

    public TextComposeLambda(Modifier.Companion companion, String str, long j, long j2, int i, int i2) {
        this.modifier = companion;
        this.text = str;
        this.color = j;
        this.backgroundColor = j2;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is forced on flags only. extraFlags goes through unchanged, and the second invoke
        // argument is never read.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        long j = this.backgroundColor;
        int i = this.extraFlags;
        CommonComposeKt.CommonTitleBar(this.modifier, this.text, this.color, j, (Composer) obj, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
