/*
 * Adapts a stored target into a no-argument function whose result depends on kind. Kind 0 reads a
 * lazy list's current layout and returns a pair. Every other kind opens the sign window on a view
 * model and returns Unit, so callers must cast the Object result to match the kind they built.
 */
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
 * target is a LazyListState for kind 0 and a SignVM for any other kind.
 */
public final class ListPositionAction implements Function0 {
    public final int kind;
    public final Object target;

    public ListPositionAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Pair of (visible item index or null, total item count)
                LazyListLayoutInfo layoutInfo = ((LazyListState) this.target).getLayoutInfo();
                // An empty visible list gives null here, so the pair's first value is null. With
                // items 3 to 7 of 20 visible, the result is (7, 20).
                LazyListItemInfo lastVisibleItem = CollectionsKt.lastOrNull(layoutInfo.getVisibleItemsInfo());
                return new Pair<>(lastVisibleItem != null ? Integer.valueOf(lastVisibleItem.getIndex()) : null, layoutInfo.getTotalItemsCount());
            }
            default:
                ((SignVM) this.target).clickSignShowWindow();
                return Unit.INSTANCE;
        }
    }
}
