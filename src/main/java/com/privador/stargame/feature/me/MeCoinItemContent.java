/*
 * Restarts a coin or package list item composable with a stored CoinItem and changed flags. Kind 0
 * draws the coin list item child and any other kind the package list item child. Both pass the
 * item unchanged and the stored flags with bit 0 set.
 */
package com.privador.stargame.feature.me;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privador.stargame.feature.common.data.bean.CoinItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback for a coin list item; {@code kind} picks the coin or package screen. */
public final class MeCoinItemContent implements Function2 {
  public final CoinItem item;
  public final int kind;
  public final int changedFlags;

  public MeCoinItemContent(CoinItem item, int changed, int kind) {
    this.kind = kind;
    this.item = item;
    this.changedFlags = changed;
  }

  @Override
  // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerObject, Object changed) {
    Composer composer = (Composer) composerObject;
    ((Integer) changed).intValue();
    switch (this.kind) {
      case 0: {
        // Setting bit 0 marks the call as forced, so it recomposes rather than skips; for example,
        // stored flags 4 become 5 before updateChangedFlags.
        int updateChangedFlags =
            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MeCoinListActivityKt.CoinListItemChildUI(this.item, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      default: {
        int updateChangedFlags =
            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MePackageListActivityKt.packageListItemChild(this.item, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
