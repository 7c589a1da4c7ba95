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

/**
 * Calls one of five composables chosen by kind. The stored values must match that branch's casts,
 * or invoke throws ClassCastException.
 */
public final class RewardWindowContent implements Function2 {
    public final int kind;
    public final Object $data;
    // second argument of the target composable; its type depends on kind
    public final Object $extra;
    public final Function $callback;
    public final int $$changed;

    /**
     * This constructor stores its second argument in $extra and its third in $callback.
     */
    public RewardWindowContent(Object obj, Object obj2, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.$data = obj;
        this.$extra = obj2;
        this.$callback = function0;
        this.$$changed = i;
    }

    /**
     * This constructor stores its second argument in $callback and its third in $extra, the
     * reverse of the other constructor.
     */
    public RewardWindowContent(Object obj, Function function, Function function2, int i, int i2) {
        this.kind = i2;
        this.$data = obj;
        this.$callback = function;
        this.$extra = function2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;
        switch (i) {
            case 0:
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Kind 0 re-calls PackageRainRewardWindow, which takes no values; the stored ones
                // are not used.
                PackageRainRewardContentKt.PackageRainRewardWindow(composer, updateChangedFlags);
                break;
            case 1:
                num.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Kind 1 needs two Strings, so only the first constructor fits.
                String str = (String) this.$extra;
                Function0 function0 = (Function0) this.$callback;
                // The last 0 is the default mask: the title is given.
                TipWindowKt.TipWindow((String) this.$data, str, function0, composer, updateChangedFlags2, 0);
                break;
            case 2:
                num.getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Kind 2 needs a MeVM, an AdAppVM and a Function0 callback, which again means the
                // first constructor.
                MeActivityKt.MeScreen((MeVM) this.$data, (AdAppVM) this.$extra, (Function0) this.$callback, composer, updateChangedFlags3);
                break;
            case 3:
                num.intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MySplinterActivityKt.PrizeContent((SplinterPrize) this.$data, (Function0) this.$callback, (Function0) this.$extra, composer, updateChangedFlags4);
                break;
            default:
                num.intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Any kind above 3, and any negative kind, takes this branch. It needs two
                // Function1 values, so only the second constructor fits.
                TaskListActivityKt.TaskItemUI((TaskItemModel) this.$data, (Function1) this.$callback, (Function1) this.$extra, composer, updateChangedFlags5);
                break;
        }
        return Unit.INSTANCE;
    }
}
