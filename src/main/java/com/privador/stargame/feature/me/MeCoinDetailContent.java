/*
 * Holds a CoinDetail, a changed-flags value and a kind, so a composable can be restarted as a
 * two-argument callback. On invoke it sets bit 0 in the stored flags and draws the coin list card
 * for kind 0 or the package list card for any other kind, passing the same detail to either.
 */
package com.privador.stargame.feature.me;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privador.stargame.feature.common.data.bean.CoinDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback for a coin detail card; {@code kind} picks the coin or package screen. */
public final class MeCoinDetailContent implements Function2 {
  public final CoinDetail detail;
  public final int kind;
  public final int changedFlags;

  public MeCoinDetailContent(CoinDetail detail, int changed, int kind) {
    this.kind = kind;
    this.detail = detail;
    this.changedFlags = changed;
  }

  @Override
  // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerObject, Object changed) {
    // Both casts throw on a wrong type. The second argument's value is read but not used; only the
    // stored flags reach the card.
    Composer composer = (Composer) composerObject;
    ((Integer) changed).intValue();
    switch (this.kind) {
      case 0: {
        int updateChangedFlags =
            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MeCoinListActivityKt.ListCardUI(this.detail, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      default: {
        int updateChangedFlags =
            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MePackageListActivityKt.PackageListCardUI(this.detail, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
