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

    public WithdrawItemClickAction(WithdrawItem withdrawItem, Function1 function1, int i) {
        this.index = i;
        this.item = withdrawItem;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.index;
        Function1 function1 = this.callback;
        WithdrawItem withdrawItem = this.item;
        // Both branches behave the same. The index only tells call sites apart.
        switch (i) {
            case 0:
                // Only a today_limit of exactly 0 blocks the click with a toast. Any other value,
                // negatives included, hands the item to the callback.
                if (withdrawItem.getToday_limit() == 0) {
                    ToastUtil.showToast(StrResUtil.INSTANCE.getString(R.string.withdraw_finish));
                } else {
                    function1.invoke(withdrawItem);
                }
                return Unit.INSTANCE;
            default:
                if (withdrawItem.getToday_limit() == 0) {
                    ToastUtil.showToast(StrResUtil.INSTANCE.getString(R.string.withdraw_finish));
                } else {
                    function1.invoke(withdrawItem);
                }
                return Unit.INSTANCE;
        }
    }
}
