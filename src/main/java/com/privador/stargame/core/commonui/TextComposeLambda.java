/*
 * Replays CommonTitleBar with the captured values and the composer given on each call; flags has
 * bit 0 forced before updateChangedFlags, while extraFlags passes through as is.
 */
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
    /**
     * Typed as Modifier.Companion, so only the bare Modifier object can be stored, never a chained
     * modifier.
     */
    public final Modifier.Companion modifier;
    public final String title;
    public final long background;
    public final long titleColor;
    public final int flags;
    public final int extraFlags;

    public TextComposeLambda(Modifier.Companion modifier, String title, long background, long titleColor, int flags, int extraFlags) {
        this.modifier = modifier;
        this.title = title;
        this.background = background;
        this.titleColor = titleColor;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second invoke argument is never read.
        CommonComposeKt.CommonTitleBar(this.modifier, this.title, this.background, this.titleColor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
