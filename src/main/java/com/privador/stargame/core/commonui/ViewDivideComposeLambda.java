/*
 * Holds the arguments of one CommonViewDivide call so that invoke, given a Composer as its first
 * argument, replays that call. The second argument is ignored.
 */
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
public final class ViewDivideComposeLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final long color;
    public final float thickness;
    public final float startPadding;
    public final float endPadding;
    public final int flags;
    /**
     * Passed to CommonViewDivide as its last int exactly as stored, unlike flags.
     */
    public final int extraFlags;

    public ViewDivideComposeLambda(Modifier.Companion modifier, long color, float thickness, float startPadding, float endPadding, int flags, int extraFlags) {
        this.modifier = modifier;
        this.color = color;
        this.thickness = thickness;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // flags | 1 sets bit 0, the force bit, before updateChangedFlags. For example, flags 6
        // becomes 7, and flags 7 stays 7.
        CommonComposeKt.CommonViewDivide(this.modifier, this.color, this.thickness, this.startPadding, this.endPadding, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
