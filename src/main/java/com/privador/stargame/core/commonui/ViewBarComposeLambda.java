package com.privador.stargame.core.commonui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for CommonViewBar. The modifier is limited to Modifier.Companion, and onClick is the
 * same instance on every re-invocation.
 */
public final class ViewBarComposeLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final String leftText;
    public final String rightText;
    public final boolean showArrow;
    public final Function0 onClick;
    public final int flags;

    public ViewBarComposeLambda(Modifier.Companion modifier, String leftText, String rightText, boolean showArrow, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.leftText = leftText;
        this.rightText = rightText;
        this.showArrow = showArrow;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // CommonViewBar gets this forced-bit value and a default mask of 0, as every argument is
        // given. The second invoke argument is ignored.
        CommonComposeKt.CommonViewBar(this.modifier, this.leftText, this.rightText, this.showArrow, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
        return Unit.INSTANCE;
    }
}
