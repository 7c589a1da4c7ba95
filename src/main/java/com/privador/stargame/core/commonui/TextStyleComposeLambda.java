/*
 * Restart lambda for RichClickableText: it stores the modifier, text, item list, two colors, font
 * size and weight, and on each invoke re-calls RichClickableText with the given composer, flags
 * with bit 0 forced through updateChangedFlags and extraFlags unchanged.
 */
package com.privador.stargame.core.commonui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleComposeLambda implements Function2 {
    public final Modifier modifier;
    public final String fullText;
    /**
     * Raw List handed to RichClickableText as is; its element type and contents are not checked
     * here.
     */
    public final List items;
    public final long color;
    public final long linkColor;
    /**
     * Font size is kept as a long, matching how RichClickableText receives it.
     */
    public final long fontSize;
    public final FontWeight fontWeight;
    public final int flags;
    public final int extraFlags;

    public TextStyleComposeLambda(Modifier modifier, String fullText, List items, long color, long linkColor, long fontSize, FontWeight fontWeight, int flags, int extraFlags) {
        this.modifier = modifier;
        this.fullText = fullText;
        this.items = items;
        this.color = color;
        this.linkColor = linkColor;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        TextUIKt.RichClickableText(this.modifier, this.fullText, this.items, this.color, this.linkColor, this.fontSize, this.fontWeight, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
