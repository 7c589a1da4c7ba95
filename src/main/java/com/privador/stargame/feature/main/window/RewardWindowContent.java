/*
 * Lets one of five composables be composed again from a Composer alone. A constructor stores a
 * data value, an extra value, a callback and flags, and invoke casts them to the parameter types
 * of the target chosen by kind. The two constructors differ only in declared types and in the
 * order of the extra and callback parameters, so each kind must be built with a constructor whose
 * types match its casts.
 */
package com.privador.stargame.feature.main.window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privador.stargame.feature.ad.vm.AdAppVM;
import com.privador.stargame.feature.common.data.bean.SplinterPrize;
import com.privador.stargame.feature.common.data.bean.TaskItemModel;
import com.privador.stargame.feature.me.MeActivityKt;
import com.privador.stargame.feature.me.MySplinterActivityKt;
import com.privador.stargame.feature.me.vm.MeVM;
import com.privador.stargame.feature.task.TaskListActivityKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RewardWindowContent implements Function2 {
    public final int kind;
    /**
     * First argument of the target: a String for kind 1, a MeVM for 2, a SplinterPrize for 3 and a
     * TaskItemModel for the default kind. Kind 0 ignores it.
     */
    public final Object $data;
    // second argument of the target composable; its type depends on kind
    public final Object $extra;
    /**
     * Declared as Function so it can hold the Function0 that kinds 1 to 3 cast to and the
     * Function1 that the default kind casts to.
     */
    public final Function $callback;
    public final int $$changed;

    public RewardWindowContent(Object data, Object extra, Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.$data = data;
        this.$extra = extra;
        this.$callback = callback;
        this.$$changed = changed;
    }

    /**
     * Only this constructor accepts a Function1 callback, so the default kind, whose TaskItemUI
     * call casts both callback and extra to Function1, must be built here. Here the callback comes
     * before the extra.
     */
    public RewardWindowContent(Object data, Function callback, Function extra, int changed, int kind) {
        this.kind = kind;
        this.$data = data;
        this.$callback = callback;
        this.$extra = extra;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;
        switch (this.kind) {
            case 0:
                num.intValue();
                // Kind 0 re-calls PackageRainRewardWindow, which takes no values; the stored ones
                // are not used.
                PackageRainRewardContentKt.PackageRainRewardWindow(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 1:
                num.getClass();
                // Kind 1 needs two Strings, so only the first constructor fits.
                // The last 0 is the default mask: the title is given.
                TipWindowKt.TipWindow((String) this.$data, (String) this.$extra, (Function0) this.$callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                break;
            case 2:
                num.getClass();
                MeActivityKt.MeScreen((MeVM) this.$data, (AdAppVM) this.$extra, (Function0) this.$callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 3:
                num.intValue();
                MySplinterActivityKt.PrizeContent((SplinterPrize) this.$data, (Function0) this.$callback, (Function0) this.$extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                num.intValue();
                TaskListActivityKt.TaskItemUI((TaskItemModel) this.$data, (Function1) this.$callback, (Function1) this.$extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
