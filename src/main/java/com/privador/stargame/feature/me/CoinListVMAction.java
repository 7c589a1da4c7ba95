/*
 * Wraps a CoinListVM and an integer kind as a no-argument callback; each invoke makes exactly one
 * getCoinDetail call with two flags chosen by kind, then returns Unit.
 */
package com.privador.stargame.feature.me;

import com.privador.stargame.feature.me.vm.CoinListVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Loads coin details with one of four flag combinations, picked by {@code kind}. */
public final class CoinListVMAction implements Function0<Unit> {
  public final int kind;
  public final CoinListVM vm;

  public CoinListVMAction(CoinListVM coinListVM, int kind) {
    this.kind = kind;
    this.vm = coinListVM;
  }

  @Override
  // kotlin.jvm.functions.Function0
  public final Unit invoke() {
    switch (this.kind) {
      case 0:
        this.vm.getCoinDetail(true, true);
        return Unit.INSTANCE;
      case 1:
        this.vm.getCoinDetail(false, true);
        return Unit.INSTANCE;
      case 2:
        this.vm.getCoinDetail(true, false);
        return Unit.INSTANCE;
      // Any kind besides 0, 1 or 2, negatives included, lands here and passes false for both
      // flags.
      default:
        this.vm.getCoinDetail(false, false);
        return Unit.INSTANCE;
    }
  }
}
