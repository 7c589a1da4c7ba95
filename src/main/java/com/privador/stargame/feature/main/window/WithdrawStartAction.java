/*
 * Builds a no-argument callback that opens WithdrawActivity from a stored Context and then runs a
 * completion callback.
 */
package com.privador.stargame.feature.main.window;

import android.content.Context;

import com.privador.stargame.feature.withdraw.WithdrawActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WithdrawStartAction implements Function0<Unit> {
    public final int kind;
    public final Context $context;
    public final Function0 $onFinished;

    public WithdrawStartAction(Context context, Function0 onFinished, int kind) {
        this.kind = kind;
        this.$context = context;
        this.$onFinished = onFinished;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Every kind, 0 or otherwise, takes the same two steps, so the kind does not change the
        // result. startActivity is called before $onFinished, and if it throws, $onFinished is
        // skipped.
        switch (this.kind) {
            case 0:
                WithdrawActivity.Companion.startActivity(this.$context);
                this.$onFinished.invoke();
                break;
            default:
                WithdrawActivity.Companion.startActivity(this.$context);
                this.$onFinished.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
