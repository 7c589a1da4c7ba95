/*
 * Captures the full argument list of a RotatingWheel call, so the wheel can be drawn again later
 * with only a Composer in hand. Invoke ignores its Integer argument and rebuilds the flags from
 * the stored $$changed.
 */
package com.privador.stargame.feature.lottery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls RotatingWheel again with every stored argument, in the order they were received: the
 * items, the rotation offset, the radius and the item content.
 */
public final class LotteryGridContent implements Function2 {
    public final Modifier $modifier;
    public final ArrayList $items;
    public final float $rotationOffset;
    public final float $radius;
    /**
     * Stored as ComposableLambda, but cast to Function4 when handed to RotatingWheel as its item
     * content.
     */
    public final ComposableLambda $itemContent;
    public final int $$changed;

    public LotteryGridContent(Modifier modifier, ArrayList items, float rotationOffset, float radius, ComposableLambda itemContent, int changed) {
        this.$modifier = modifier;
        this.$items = items;
        this.$rotationOffset = rotationOffset;
        this.$radius = radius;
        this.$itemContent = itemContent;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // ORing 1 into the stored flags sets their lowest bit, and updateChangedFlags then
        // converts the word for this new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LotteryUIKt.RotatingWheel(this.$modifier, this.$items, this.$rotationOffset, this.$radius, (kotlin.jvm.functions.Function4) this.$itemContent, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
