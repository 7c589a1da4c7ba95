package com.privador.stargame.feature.task.window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privador.stargame.feature.common.data.bean.SignConfig;
import com.privador.stargame.feature.withdraw.WithdrawHistoryActivityKt;
import com.privador.stargame.feature.withdraw.vm.WithdrawVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback shared by the sign day item (kind 0) and the withdraw history screen
 * (kind 1); the meaning of {@code id} and {@code mask} depends on the kind.
 */
public final class SignWindowContent implements Function2 {
  public final Object data;
  public final int id;
  public final int kind;
  public final int mask;

  /**
   * Kind 0 constructor: id is passed as the first argument of SignDayItemUI.
   */
  public SignWindowContent(int id, SignConfig signConfig, int changed) {
    this.kind = 0;
    this.id = id;
    this.data = signConfig;
    this.mask = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    Integer num = (Integer) p2;
    // Only the constructors set kind, so data is a SignConfig for kind 0 and a WithdrawVM
    // otherwise. The casts depend on that.
    switch (this.kind) {
      case 0: {
        num.intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
        SignMainWindowKt.SignDayItemUI(this.id, (SignConfig) this.data, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      default: {
        num.getClass();
        // For kind 1 the fields are reused: id holds the changed flags and mask the defaults mask,
        // passed last.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.id | 1);
        WithdrawHistoryActivityKt.WithdrawHistoryScreen(
            (WithdrawVM) this.data,
            composer,
            updateChangedFlags,
            this.mask);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Kind 1 constructor: changed goes into id and defaults into mask, so the field names do not
   * describe their content here.
   */
  public SignWindowContent(WithdrawVM withdrawVM, int changed, int defaults) {
    this.kind = 1;
    this.data = withdrawVM;
    this.id = changed;
    this.mask = defaults;
  }
}
