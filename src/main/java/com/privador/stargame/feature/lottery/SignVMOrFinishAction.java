package com.privador.stargame.feature.lottery;

import android.content.Context;

import com.privador.stargame.core.base.BaseActivity;
import com.privador.stargame.feature.task.vm.SignVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 opens the sign window through a SignVM. Any other kind finishes the activity behind the
 * Context.
 */
public final class SignVMOrFinishAction implements Function0<Unit> {
    public final int kind;
    // a SignVM for kind 0, otherwise a Context
    public final Object target;

    public SignVMOrFinishAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                ((SignVM) this.target).clickSignShowWindow();
                return Unit.INSTANCE;
            default:
                // The target must match the kind: a SignVM for kind 0, or a Context otherwise.
                // Otherwise the cast throws.
                Context context = (Context) this.target;
                // A Context that is not a BaseActivity is ignored, and nothing is finished.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).finish();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
