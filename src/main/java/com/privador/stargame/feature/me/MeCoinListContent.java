package com.privador.stargame.feature.me;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privador.stargame.feature.me.vm.CoinListVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the coin and package list screens; {@code kind} picks the composable. */
public final class MeCoinListContent implements Function2 {
  public final int f;
  public final int kind;
  public final CoinListVM vm;

  public MeCoinListContent(CoinListVM coinListVM, int changed, int kind) {
    this.kind = kind;
    this.vm = coinListVM;
    this.f = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p1, Object p2) {
    int kind = this.kind;
    Composer composer = (Composer) p1;
    Integer num = (Integer) p2;
    // Kinds 0 and 1 call the coin list screen and content. Kind 2 calls the package list screen,
    // and any other kind calls the package list content.
    switch (kind) {
      case 0: {
        // The second argument is only null-checked, never used. Null throws here before anything
        // is drawn.
        num.getClass();
        // Bit 0 of the stored flags forces recomposition instead of skipping. For example, stored
        // 6 becomes 7 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f | 1);
        CoinListVM coinListVM = this.vm;
        MeCoinListActivityKt.MeCoinListScreen(coinListVM, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 1: {
        num.intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f | 1);
        CoinListVM coinListVM = this.vm;
        MeCoinListActivityKt.CoinListContentUI(coinListVM, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 2: {
        num.getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f | 1);
        CoinListVM coinListVM = this.vm;
        MePackageListActivityKt.MePackageListScreen(coinListVM, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      default: {
        num.intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f | 1);
        CoinListVM coinListVM = this.vm;
        MePackageListActivityKt.PackageListContentUI(coinListVM, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
