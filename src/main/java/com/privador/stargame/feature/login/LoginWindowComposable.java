/*
 * Restarts one of two confirmation windows in Compose from captured callbacks and change flags,
 * choosing the window by tag. invoke ignores its Integer argument, builds the flags from $changed
 * with bit 1 set, and passes on the composer it receives.
 */
package com.privador.stargame.feature.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privador.stargame.feature.main.window.TipConfirmWindowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginWindowComposable implements Function2<Composer, Integer, Unit> {
    public final int tag;
    public final Function0<Unit> $onDismiss;
    public final Function0<Unit> $onDecline;
    public final Function0<Unit> $onAccept;
    /**
     * invoke never modifies this value, so every restart starts from the same captured bits.
     */
    public final int $changed;

    public LoginWindowComposable(Function0<Unit> onDismiss, Function0<Unit> onDecline, Function0<Unit> onAccept, int changed, int tag) {
        this.tag = tag;
        this.$onDismiss = onDismiss;
        this.$onDecline = onDecline;
        this.$onAccept = onAccept;
        this.$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // Tag 0 calls LoginPrivateWindow; every other tag calls CancelUserConfirmWindow. Both get
        // the callbacks in the same order.
        switch (this.tag) {
            case 0:
                LoginWindowKt.LoginPrivateWindow(this.$onDismiss, this.$onDecline, this.$onAccept, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                break;
            default:
                // CancelUserConfirmWindow takes one extra int, passed here as 0;
                // LoginPrivateWindow takes none.
                TipConfirmWindowKt.CancelUserConfirmWindow(this.$onDismiss, this.$onDecline, this.$onAccept, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
