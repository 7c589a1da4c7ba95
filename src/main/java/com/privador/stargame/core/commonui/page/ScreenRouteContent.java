package com.privador.stargame.core.commonui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privador.stargame.feature.me.MeActivityKt;
import com.privador.stargame.feature.withdraw.WithdrawActivityKt;
import com.privador.stargame.feature.withdraw.WithdrawWindowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback shared by several composables; {@code kind} selects which one is re-invoked.
 */
public final class ScreenRouteContent implements Function2 {
    /**
     * This is the changed mask of the original call. It is the only value the callees take besides
     * the Composer.
     */
    public final int changed;
    public final int kind;

    public ScreenRouteContent(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer argument is unboxed only to reject null. Its value is unused.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // 0 to 2 re-invoke the page state composables, 3 MeBalanceUI, 4 and 5 the withdraw screen
        // parts, and 6 the withdraw window's handling state. 7 and any other value fall through to
        // WithdrawSuccessUI, so a new callee needs its own case before default.
        switch (this.kind) {
            case 0:
                PageStateUIKt.DefaultLoadMore(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                PageStateUIKt.DefaultMoreEmpty(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                PageStateUIKt.DefaultLoadingUI(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                MeActivityKt.MeBalanceUI(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                WithdrawActivityKt.WithdrawToWechatUI(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                WithdrawActivityKt.WithdrawTipUI(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                WithdrawWindowKt.WithdrawApplyHandleUI(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                WithdrawWindowKt.WithdrawSuccessUI(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
