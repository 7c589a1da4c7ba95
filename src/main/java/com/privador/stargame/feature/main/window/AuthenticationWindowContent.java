/*
 * Stores the arguments, flags and default mask of one AuthenticationWindow call, so the window can
 * be composed again from a Composer alone. Invoke drops its Integer argument after getClass checks
 * that it is not null.
 */
package com.privador.stargame.feature.main.window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls AuthenticationWindow again with the stored dismiss callback, confirm callback and login mode.
 */
public final class AuthenticationWindowContent implements Function2 {
    public final Function0 $onDismiss;
    public final Function2 $onConfirm;
    public final boolean $isLoginMode;
    public final int $$changed;
    /**
     * Default mask from the first call, passed back unchanged so the same parameters keep using
     * their defaults. Unlike $$changed, it gets no extra bit at invoke.
     */
    public final int $mask0;

    public AuthenticationWindowContent(Function0 onDismiss, Function2 onConfirm, boolean isLoginMode, int changed, int mask0) {
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$isLoginMode = isLoginMode;
        this.$$changed = changed;
        this.$mask0 = mask0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AuthenticationWindowKt.AuthenticationWindow(this.$onDismiss, this.$onConfirm, this.$isLoginMode, composer, updateChangedFlags, this.$mask0);
        return Unit.INSTANCE;
    }
}
