/*
 * Chains two callbacks into a single no-argument function. The two callbacks are kept as given and
 * invoked in a fixed order on every call, and invoke returns Unit once both complete.
 */
package com.privador.stargame.feature.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every tag behaves the same: onDismiss runs, then onClick. The tag does not change the outcome.
 */
public final class LoginPairCallback implements Function0<Unit> {
    public final int tag;
    public final Function0<Unit> $onDismiss;
    public final Function0<Unit> $onClick;

    /**
     * Neither callback is checked for null here; a null one fails only when invoke reaches it.
     */
    public LoginPairCallback(Function0<Unit> onDismiss, Function0<Unit> onClick, int tag) {
        this.tag = tag;
        this.$onDismiss = onDismiss;
        this.$onClick = onClick;
    }

    @Override
    public final Unit invoke() {
        // Order matters: if onDismiss throws, onClick never runs.
        switch (this.tag) {
            case 0:
                this.$onDismiss.invoke();
                this.$onClick.invoke();
                break;
            case 1:
                this.$onDismiss.invoke();
                this.$onClick.invoke();
                break;
            case 2:
                this.$onDismiss.invoke();
                this.$onClick.invoke();
                break;
            case 3:
                this.$onDismiss.invoke();
                this.$onClick.invoke();
                break;
            case 4:
                this.$onDismiss.invoke();
                this.$onClick.invoke();
                break;
            case 5:
                this.$onDismiss.invoke();
                this.$onClick.invoke();
                break;
            case 6:
                this.$onDismiss.invoke();
                this.$onClick.invoke();
                break;
            default:
                this.$onDismiss.invoke();
                this.$onClick.invoke();
                break;
        }
        // Unit is returned only after onClick returns, and the return values of both callbacks are
        // discarded.
        return Unit.INSTANCE;
    }
}
