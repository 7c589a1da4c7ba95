/*
 * Maps an integer kind on a SplinterVM to one no-argument callback: 0 loads the prize config, 1
 * exchanges a prize, and 2 and any other kind load the splinter list with flag true or false.
 */
package com.privador.stargame.feature.me;

import com.privador.stargame.feature.me.vm.SplinterVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Splinter screen callbacks; {@code kind} picks the action. */
public final class SplinterVMAction implements Function0<Unit> {
  public final int kind;
  public final SplinterVM vm;

  public SplinterVMAction(SplinterVM splinterVM, int kind) {
    this.kind = kind;
    this.vm = splinterVM;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Unit invoke() {
    switch (this.kind) {
      case 0:
        this.vm.loadPrizeConfig();
        return Unit.INSTANCE;
      case 1:
        this.vm.exchangePrize();
        return Unit.INSTANCE;
      case 2:
        this.vm.loadSplinterList(true);
        return Unit.INSTANCE;
      // Covers every kind that is not 0, 1 or 2.
      default:
        this.vm.loadSplinterList(false);
        return Unit.INSTANCE;
    }
  }
}
