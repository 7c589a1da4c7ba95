/*
 * Restarts one of four composables that take the shared CoinListVM, chosen by kind: 0 the coin
 * list screen, 1 the coin list content, 2 the package list screen and any other kind the package
 * list content. Every branch ORs bit 0 into the stored flags before updateChangedFlags and passes
 * the same vm, so only kind decides what is drawn.
 */
package com.privador.stargame.feature.me;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privador.stargame.feature.me.vm.CoinListVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the coin and package list screens; {@code kind} picks the composable. */
public final class MeCoinListContent implements Function2 {
  public final int changedFlags;
  public final int kind;
  public final CoinListVM vm;

  public MeCoinListContent(CoinListVM vm, int changed, int kind) {
    this.kind = kind;
    this.vm = vm;
    this.changedFlags = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerObject, Object changedObject) {
    Composer composer = (Composer) composerObject;
    // A null second argument makes getClass or intValue throw in every branch, and its value never
    // reaches the composables.
    Integer changed = (Integer) changedObject;
    switch (this.kind) {
      case 0: {
        changed.getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MeCoinListActivityKt.MeCoinListScreen(this.vm, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 1: {
        changed.intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MeCoinListActivityKt.CoinListContentUI(this.vm, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 2: {
        changed.getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MePackageListActivityKt.MePackageListScreen(this.vm, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      // Any kind above 2 or below 0 also lands here and draws the package list content.
      default: {
        changed.intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MePackageListActivityKt.PackageListContentUI(this.vm, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
