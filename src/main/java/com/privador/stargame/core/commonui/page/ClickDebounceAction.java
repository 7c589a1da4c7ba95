/*
 * Wraps a callback as a no-argument function and, for kind 2 only, drops calls that arrive too
 * soon after the last accepted one. Every other kind, including values with no case, runs the
 * callback directly. Kind 2 keeps its timestamp in the static ClickUtilKt.lastClickTime, so every
 * kind-2 instance shares one throttle window, as does any other code that writes that field.
 */
package com.privador.stargame.core.commonui.page;

import android.os.SystemClock;

import com.privador.stargame.core.util.ClickUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDebounceAction implements Function0<Unit> {
    public final int kind;
    public final Function0 callback;

    public ClickDebounceAction(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                // Ignore clicks that come within 400 ms of the previous accepted one
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The test is strict and measures from the last accepted call, not the last
                // attempt. With a stored 1000, a call at 1400 is dropped, while one at 1401 runs
                // and stores 1401.
                if (elapsedRealtime - ClickUtilKt.lastClickTime > 400L) {
                    ClickUtilKt.lastClickTime = elapsedRealtime;
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
