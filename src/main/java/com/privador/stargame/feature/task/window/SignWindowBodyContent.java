/*
 * Restarts one of three sign day item composables with a stored SignConfig, signed state and
 * changed flags. Kind 0 draws the coin variant, 1 the money variant and any other kind the package
 * variant. Each gets the same config and signed values, plus the flags with bit 0 set.
 */
package com.privador.stargame.feature.task.window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privador.stargame.feature.common.data.bean.SignConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback for a sign day item; {@code kind} picks the coin, money or package variant. */
public final class SignWindowBodyContent implements Function2 {
  public final SignConfig $config;
  /**
   * Passed unchanged to whichever variant kind selects; it does not affect which branch runs.
   */
  public final boolean $signed;
  public final int kind;
  public final int $$changed;

  public SignWindowBodyContent(SignConfig signConfig, boolean signed, int changed, int kind) {
    this.kind = kind;
    this.$config = signConfig;
    this.$signed = signed;
    this.$$changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p1, Object p2) {
    // A wrong argument type makes the casts throw. The Integer is only unboxed, so a null one
    // throws too.
    Composer composer = (Composer) p1;
    ((Integer) p2).intValue();
    switch (this.kind) {
      case 0: {
        int updateChangedFlags =
            RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SignMainWindowKt.SignDayItemCoinUI(this.$config, this.$signed, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 1: {
        int updateChangedFlags =
            RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SignMainWindowKt.SignDayItemMoneyUI(this.$config, this.$signed, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      default: {
        int updateChangedFlags =
            RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SignMainWindowKt.SignDayItemPackageUI(this.$config, this.$signed, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
