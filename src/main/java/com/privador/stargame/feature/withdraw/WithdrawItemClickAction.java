/*
 * Click handler for one withdraw item, built as a Kotlin Function0 that holds the item, the
 * callback to receive it and a branch index.
 */
package com.privador.stargame.feature.withdraw;

import com.privador.stargame.core.util.StrResUtil;
import com.privador.stargame.core.util.toast.ToastUtil;
import com.privador.stargame.feature.common.data.bean.WithdrawItem;
import com.jalnebex.APP.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the clicked item on, or shows a toast when today's limit is used up.
public final class WithdrawItemClickAction implements Function0<Unit> {
    public final int index;
    public final WithdrawItem item;
    public final Function1 callback;

    public WithdrawItemClickAction(WithdrawItem item, Function1 callback, int index) {
        this.index = index;
        this.item = item;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                // Only a today_limit of exactly 0 blocks the click. Any other value, including a
                // negative one, passes the item to the callback.
                if (this.item.getToday_limit() == 0) {
                    ToastUtil.showToast(StrResUtil.INSTANCE.getString(R.string.withdraw_finish));
                } else {
                    // The raw Function1 receives the WithdrawItem itself, and its return value is
                    // discarded.
                    this.callback.invoke(this.item);
                }
                return Unit.INSTANCE;
            // Any index other than 0 lands here and runs the same limit check.
            default:
                if (this.item.getToday_limit() == 0) {
                    ToastUtil.showToast(StrResUtil.INSTANCE.getString(R.string.withdraw_finish));
                } else {
                    this.callback.invoke(this.item);
                }
                return Unit.INSTANCE;
        }
    }
}
