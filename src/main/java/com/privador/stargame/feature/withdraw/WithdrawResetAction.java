/*
 * Kotlin Function0 bound to a WithdrawActivity. Each invoke fetches the activity's view model
 * afresh and sets one of its state values to null.
 */
package com.privador.stargame.feature.withdraw;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Clears one of the view model's pending states, chosen by index.
public final class WithdrawResetAction implements Function0<Unit> {
    public final int index;
    public final WithdrawActivity activity;

    public WithdrawResetAction(WithdrawActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            // Indexes 0 and 1 both clear balanceTip, and 2 clears applyResult. Any other index,
            // such as 3 or -1, clears verifyRequired.
            case 0:
                this.activity.getViewModel().getBalanceTip().setValue(null);
                return unit;
            case 1:
                this.activity.getViewModel().getBalanceTip().setValue(null);
                return unit;
            case 2:
                this.activity.getViewModel().getApplyResult().setValue(null);
                return unit;
            default:
                this.activity.getViewModel().getVerifyRequired().setValue(null);
                return unit;
        }
    }
}
