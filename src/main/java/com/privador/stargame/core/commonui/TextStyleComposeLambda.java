package com.privador.stargame.core.commonui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda carrying the full argument set of RichClickableText.
 */
public final class TextStyleComposeLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final List items;
    public final long color;
    public final long shadowColor;
    public final long letterSpacing;
    public final FontWeight fontWeight;
    public final int flags;
    public final int extraFlags;

    public TextStyleComposeLambda(Modifier modifier, String str, List list, long j, long j2, long j3, FontWeight fontWeight, int i, int i2) {
        this.modifier = modifier;
        this.text = str;
        // The list is stored by reference, so changes the caller makes to it after construction
        // are what RichClickableText receives on the next invocation.
        this.items = list;
        this.color = j;
        this.shadowColor = j2;
        this.letterSpacing = j3;
        this.fontWeight = fontWeight;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is forced on flags only. extraFlags and the three long values are passed through
        // unchanged, and the second invoke argument is ignored.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int i = this.extraFlags;
        TextUIKt.RichClickableText(this.modifier, this.text, this.items, this.color, this.shadowColor, this.letterSpacing, this.fontWeight, (Composer) obj, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
