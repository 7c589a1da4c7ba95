/*
 * Wraps one MeVM operation in a no-argument callback chosen by kind: 0 shows a toast, 1 calls
 * destroyUser, and any other value calls logout.
 */
package com.privador.stargame.feature.main;

import com.privador.stargame.core.util.StrResUtil;
import com.privador.stargame.feature.me.vm.MeVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MeVMActions implements Function0<Unit> {
    public final int kind;
    public final MeVM vm;

    public MeVMActions(MeVM meVM, int kind) {
        this.kind = kind;
        this.vm = meVM;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // The message text is looked up through StrResUtil at each invoke, not when the
                // callback is built.
                this.vm.showToast(StrResUtil.INSTANCE.getString(com.jalnebex.APP.R.string.already_new_version));
                return Unit.INSTANCE;
            case 1:
                this.vm.destroyUser();
                return Unit.INSTANCE;
            default:
                this.vm.logout();
                return Unit.INSTANCE;
        }
    }
}
