package com.privador.stargame.feature.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every tag behaves the same: onConfirm runs, then onCancel. The tag does not change the outcome.
 */
public final class LoginPairCallback implements Function0<Unit> {
    public final int tag;
    public final Function0<Unit> $onConfirm;
    public final Function0<Unit> $onCancel;

    public LoginPairCallback(Function0<Unit> onConfirm, Function0<Unit> onCancel, int tag) {
        this.tag = tag;
        this.$onConfirm = onConfirm;
        this.$onCancel = onCancel;
    }

    @Override
    public final Unit invoke() {
        // Order matters: if onConfirm throws, onCancel never runs.
        switch (this.tag) {
            case 0:
                this.$onConfirm.invoke();
                this.$onCancel.invoke();
                break;
            case 1:
                this.$onConfirm.invoke();
                this.$onCancel.invoke();
                break;
            case 2:
                this.$onConfirm.invoke();
                this.$onCancel.invoke();
                break;
            case 3:
                this.$onConfirm.invoke();
                this.$onCancel.invoke();
                break;
            case 4:
                this.$onConfirm.invoke();
                this.$onCancel.invoke();
                break;
            case 5:
                this.$onConfirm.invoke();
                this.$onCancel.invoke();
                break;
            case 6:
                this.$onConfirm.invoke();
                this.$onCancel.invoke();
                break;
            default:
                this.$onConfirm.invoke();
                this.$onCancel.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
