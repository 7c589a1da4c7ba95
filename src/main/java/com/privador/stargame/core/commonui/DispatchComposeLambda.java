/*
 * Restart lambda shared by three composables: kind picks whether loadImage, AppPrivateWindow or
 * SignMainWindow is re-invoked with the three captured arguments and the flag pair. Each call
 * casts the arguments to the types the chosen composable takes, so a builder must pair each kind
 * with matching argument types.
 */
package com.privador.stargame.core.commonui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privador.stargame.feature.common.data.bean.SignModel;
import com.privador.stargame.feature.login.LoginWindowKt;
import com.privador.stargame.feature.task.window.SignMainWindowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchComposeLambda implements Function2 {
    public final Object argument1;
    public final Object argument2;
    public final Object argument3;
    public final int kind;
    public final int flags;
    public final int extraFlags;

    /**
     * Parameters arrive in the order flags, argument1, extraFlags, argument2, kind, argument3,
     * which differs from the field order, so callers must follow this signature.
     */
    public DispatchComposeLambda(int flags, Object argument1, int extraFlags, Object argument2, int kind, Object argument3) {
        this.kind = kind;
        this.argument1 = argument1;
        this.argument2 = argument2;
        this.argument3 = argument3;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only kinds 0 and 1 are matched exactly; any other value, negatives included, reaches
        // SignMainWindow. A mismatched argument type throws ClassCastException at recomposition,
        // not at construction.
        switch (this.kind) {
            case 0:
                ImageUIKt.loadImage((Modifier) this.argument1, (String) this.argument2, (String) this.argument3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return Unit.INSTANCE;
            case 1:
                LoginWindowKt.AppPrivateWindow((Function0) this.argument1, (Function0) this.argument2, (Function0) this.argument3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return Unit.INSTANCE;
            default:
                SignMainWindowKt.SignMainWindow((SignModel) this.argument1, (Function0) this.argument2, (Function0) this.argument3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
