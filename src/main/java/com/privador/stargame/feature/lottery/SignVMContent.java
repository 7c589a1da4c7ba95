/*
 * Captures a modifier, a SignVM and the changed flags, so a sign section can be composed again
 * from a Composer alone. The kind fixed at construction picks between two screens' versions of
 * that section.
 */
package com.privador.stargame.feature.lottery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privador.stargame.feature.task.TaskListActivityKt;
import com.privador.stargame.feature.task.vm.SignVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls LotterySignUI for kind 0 and the task list's SignItemUI for any other kind, with the same
 * modifier and view model; neither takes its default modifier.
 */
public final class SignVMContent implements Function2 {
    public final int kind;
    public final Modifier.Companion $modifier;
    public final SignVM $vm;
    /**
     * Flags from the earlier call. Each branch reuses them unchanged except that the lowest bit is
     * set.
     */
    public final int $$changed;

    public SignVMContent(Modifier.Companion modifier, SignVM signVM, int changed, int kind) {
        this.kind = kind;
        this.$modifier = modifier;
        this.$vm = signVM;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Both branches build the same flags and pass the same modifier and view model, so the
        // kind changes only the target, never the arguments.
        switch (this.kind) {
            case 0:
                LotteryActivityKt.LotterySignUI(this.$modifier, this.$vm, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                break;
            default:
                TaskListActivityKt.SignItemUI(this.$modifier, this.$vm, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
