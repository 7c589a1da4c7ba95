package com.privador.stargame.feature.task;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the withdraw button. */
public final class TaskActionButtonContent implements Function2 {
  public final int $$changed;
  public final boolean $isCoin;
  public final String $amount;
  public final Function0 $onClick;
  public final Modifier.Companion $modifier;

  /**
   * All arguments are kept as given and passed unchanged to WithdrawBtn on every restart.
   */
  public TaskActionButtonContent(Modifier.Companion modifier, boolean isCoin, String amount, Function0 onClick, int changed) {
    this.$modifier = modifier;
    this.$isCoin = isCoin;
    this.$amount = amount;
    this.$onClick = onClick;
    this.$$changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    ((Integer) p2).getClass();
    // Bit 0 forces WithdrawBtn to recompose on restart instead of skipping. The second argument is
    // only null-checked; no parameter takes its default.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
    TaskListActivityKt.WithdrawBtn(this.$modifier, this.$isCoin, this.$amount, this.$onClick, composer, updateChangedFlags, 0);
    return Unit.INSTANCE;
  }
}
