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

/**
 * One restart lambda shared by three unrelated composables. kind picks the target and decides how
 * the three untyped arguments are cast.
 */
public final class DispatchComposeLambda implements Function2 {
    public final Object argument1;
    public final Object argument2;
    public final Object argument3;
    public final int kind;
    public final int flags;
    public final int extraFlags;

    /**
     * Constructor order is flags, argument1, extraFlags, argument2, kind, argument3, which differs
     * from the field order. Swapping kind with a flag value silently selects another composable.
     */
    public DispatchComposeLambda(int i, Object obj, int i2, Object obj2, int i3, Object obj3) {
        this.kind = i3;
        this.argument1 = obj;
        this.argument2 = obj2;
        this.argument3 = obj3;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts happen here, not in the constructor, so a wrong argument type only throws
        // ClassCastException when this lambda is invoked. Kind 0 expects a Modifier and two
        // Strings, and kind 1 three Function0. Any other kind expects a SignModel and then two
        // Function0.
        switch (this.kind) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str = (String) this.argument3;
                int i = this.extraFlags;
                ImageUIKt.loadImage((Modifier) this.argument1, (String) this.argument2, str, (Composer) obj, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 function0 = (Function0) this.argument3;
                int i2 = this.extraFlags;
                LoginWindowKt.AppPrivateWindow((Function0) this.argument1, (Function0) this.argument2, function0, (Composer) obj, iUpdateChangedFlags2, i2);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 function02 = (Function0) this.argument3;
                int i3 = this.extraFlags;
                SignMainWindowKt.SignMainWindow((SignModel) this.argument1, (Function0) this.argument2, function02, (Composer) obj, iUpdateChangedFlags3, i3);
                return Unit.INSTANCE;
        }
    }
}
