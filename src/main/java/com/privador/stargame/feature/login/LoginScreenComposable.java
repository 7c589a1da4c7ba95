/*
 * Lets Compose rerun StarLoginScreen for a recompose scope. The constructor captures the checked
 * flag, both click callbacks and the change flags, and each invoke passes them unchanged to the
 * screen together with the composer it receives.
 */
package com.privador.stargame.feature.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for StarLoginScreen that replays the arguments captured at creation.
 */
public final class LoginScreenComposable implements Function2<Composer, Integer, Unit> {
    public final boolean $checked;
    public final Function0<Unit> $onLoginClick;
    public final Function0<Unit> $onCheckedClick;
    public final int $changed;

    public LoginScreenComposable(boolean checked, Function0<Unit> onLoginClick, Function0<Unit> onCheckedClick, int changed) {
        this.$checked = checked;
        this.$onLoginClick = onLoginClick;
        this.$onCheckedClick = onCheckedClick;
        this.$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The Integer argument is unboxed and ignored; the flags passed on come only from
        // $changed.
        num.intValue();
        // ORing with 1 sets the lowest bit, so 0 becomes 1, before updateChangedFlags adjusts the
        // value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        LoginActivityKt.StarLoginScreen(this.$checked, this.$onLoginClick, this.$onCheckedClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
