/*
 * Keeps the arguments of one SignDayItem call, so the day cell can be composed again with only a
 * Composer in hand. Invoke discards its Integer argument after getClass checks that it is not
 * null.
 */
package com.privador.stargame.feature.lottery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privador.stargame.feature.common.data.bean.SignModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls SignDayItem again with the stored modifier, day info and day number; the modifier is
 * passed, not defaulted.
 */
public final class SignItemContent implements Function2 {
    public final Modifier.Companion $modifier;
    public final SignModel $info;
    public final int $day;
    public final int $$changed;

    public SignItemContent(Modifier.Companion modifier, SignModel signModel, int day, int changed) {
        this.$modifier = modifier;
        this.$info = signModel;
        this.$day = day;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // $info and $day reach SignDayItem unchecked, so SignDayItem alone decides what to do with
        // a null SignModel or an out-of-range day.
        LotteryActivityKt.SignDayItem(this.$modifier, this.$info, this.$day, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
