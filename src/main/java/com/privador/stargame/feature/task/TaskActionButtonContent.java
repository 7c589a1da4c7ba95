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
  public final boolean $enable;
  public final String $label;
  public final Function0 $onclick;
  public final Modifier.Companion $modifier;

  /**
   * All arguments are kept as given and passed unchanged to WithdrawBtn on every restart.
   */
  public TaskActionButtonContent(Modifier.Companion modifier, boolean enable, String label, Function0 onclick, int changed) {
    this.$modifier = modifier;
    this.$enable = enable;
    this.$label = label;
    this.$onclick = onclick;
    this.$$changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    ((Integer) p2).getClass();
    // Bit 0 forces WithdrawBtn to recompose on restart instead of skipping. The second argument is
    // only null-checked; no parameter takes its default.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
    String label = this.$label;
    Function0 onclick = this.$onclick;
    TaskListActivityKt.WithdrawBtn(this.$modifier, this.$enable, label, onclick, composer, updateChangedFlags, 0);
    return Unit.INSTANCE;
  }
}
