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
public final class ToggleComposeLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    public ToggleComposeLambda(Modifier.Companion companion, String str, String str2, boolean z, Function0 function0, int i) {
        this.modifier = companion;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // CommonViewBar gets this forced-bit value and a default mask of 0, as every argument is
        // given. The second invoke argument is ignored.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean z = this.enabled;
        Function0 function0 = this.onClick;
        CommonComposeKt.CommonViewBar(this.modifier, this.title, this.subtitle, z, function0, (Composer) obj, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
