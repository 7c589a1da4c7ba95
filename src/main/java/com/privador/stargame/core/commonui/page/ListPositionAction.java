package com.privador.stargame.core.commonui.page;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import com.privador.stargame.feature.task.vm.SignVM;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * $this_LaunchedEffect is a LazyListState for kind 0 and a SignVM for any other kind.
 */
public final class ListPositionAction implements Function0 {
    public final int $kind;
    public final Object $this_LaunchedEffect;

    public ListPositionAction(Object obj, int kind$0) {
        this.$kind = kind$0;
        this.$this_LaunchedEffect = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                // Pair of (visible item index or null, total item count)
                LazyListLayoutInfo layoutInfo = ((LazyListState) this.$this_LaunchedEffect).getLayoutInfo();
                // When this is null, the first element of the pair is null but the total count is
                // still reported.
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) CollectionsKt.lastOrNull(layoutInfo.getVisibleItemsInfo());
                return new Pair<>(lazyListItemInfo != null ? Integer.valueOf(lazyListItemInfo.getIndex()) : null, layoutInfo.getTotalItemsCount());
            }
            // This calls clickSignShowWindow on the SignVM and reads no list state.
            default:
                ((SignVM) this.$this_LaunchedEffect).clickSignShowWindow();
                return Unit.INSTANCE;
        }
    }
}
