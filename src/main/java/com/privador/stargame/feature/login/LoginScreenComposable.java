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
    public final boolean $cancelEnabled;
    public final Function0<Unit> $onConfirm;
    public final Function0<Unit> $onCancel;
    public final int $changed;

    public LoginScreenComposable(boolean cancelEnabled, Function0<Unit> onConfirm, Function0<Unit> onCancel, int changed) {
        this.$cancelEnabled = cancelEnabled;
        this.$onConfirm = onConfirm;
        this.$onCancel = onCancel;
        this.$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // Bit 0 is set on the saved mask before updateChangedFlags; the Integer argument is only
        // unboxed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        LoginActivityKt.StarLoginScreen(this.$cancelEnabled, this.$onConfirm, this.$onCancel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
