package com.privador.stargame.feature.withdraw;

import com.privador.stargame.feature.withdraw.vm.WithdrawVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Clears one of the view model's pending states, chosen by index.
public final class WithdrawResetAction implements Function0<Unit> {
    public final int index;
    public final WithdrawActivity activity;

    public WithdrawResetAction(WithdrawActivity withdrawActivity, int i) {
        this.index = i;
        this.activity = withdrawActivity;
    }

    /**
     * Returns Unit so the action can be passed wherever Kotlin expects a () -> Unit callback.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        WithdrawActivity withdrawActivity = this.activity;
        // Indexes 0 and 1 both clear balanceTip, 2 clears applyResult, and any other index clears
        // verifyRequired. An unknown index never throws.
        switch (i) {
            case 0:
                WithdrawActivity.Companion companion = WithdrawActivity.Companion;
                ((WithdrawVM) withdrawActivity.getViewModel()).getBalanceTip().setValue(null);
                return unit;
            case 1:
                WithdrawActivity.Companion companion2 = WithdrawActivity.Companion;
                ((WithdrawVM) withdrawActivity.getViewModel()).getBalanceTip().setValue(null);
                return unit;
            case 2:
                WithdrawActivity.Companion companion3 = WithdrawActivity.Companion;
                ((WithdrawVM) withdrawActivity.getViewModel()).getApplyResult().setValue(null);
                return unit;
            default:
                WithdrawActivity.Companion companion4 = WithdrawActivity.Companion;
                ((WithdrawVM) withdrawActivity.getViewModel()).getVerifyRequired().setValue(null);
                return unit;
        }
    }
}
