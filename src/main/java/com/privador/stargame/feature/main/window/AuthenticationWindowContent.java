package com.privador.stargame.feature.main.window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls AuthenticationWindow again with the stored dismiss callback, content and visibility.
 */
public final class AuthenticationWindowContent implements Function2 {
    public final Function0 $onDismiss;
    public final Function2 $content;
    public final boolean $visible;
    public final int $$changed;
    public final int $mask0;

    public AuthenticationWindowContent(Function0 function0, Function2 function2, boolean z, int i, int i2) {
        this.$onDismiss = function0;
        this.$content = function2;
        this.$visible = z;
        this.$$changed = i;
        this.$mask0 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the changed mask gets bit 0 forced on. $mask0 is passed on unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AuthenticationWindowKt.AuthenticationWindow(this.$onDismiss, this.$content, this.$visible, composer, updateChangedFlags, this.$mask0);
        return Unit.INSTANCE;
    }
}
