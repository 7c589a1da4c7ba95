/*
 * Wraps one of five click actions for game screens as a Kotlin no-argument function. actionId
 * picks the branch, and target and argument are untyped slots that each branch casts to its own
 * types, so a wrong pairing of id and objects fails with ClassCastException only when invoked.
 * Every branch returns Unit.
 */
package com.privador.stargame.feature.game;

import androidx.compose.runtime.State;

import com.privador.stargame.core.util.StrResUtil;
import com.privador.stargame.core.util.toast.ToastUtil;
import com.privador.stargame.feature.common.data.bean.LotteryConfig;
import com.privador.stargame.feature.common.data.bean.MeMenuItem;
import com.privador.stargame.feature.common.data.bean.SignModel;
import com.privador.stargame.feature.common.data.bean.WithdrawHistoryItem;
import com.privador.stargame.feature.game.vm.GameMainVM;
import com.privador.stargame.feature.withdraw.vm.WithdrawVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GameActionFunction implements Function0<Unit> {
    public final int actionId;
    public final Object target;
    public final Object argument;

    public GameActionFunction(int actionId, Object target, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Unit invoke() {
        switch (this.actionId) {
            case 0:
                // The music switch is set to the opposite of the state's current value; for
                // example, a State holding true turns music off.
                boolean musicOn = !((Boolean) ((State) this.argument).getValue());
                ((GameMainVM) this.target).toggleGameMusic(musicOn);
                return Unit.INSTANCE;
            case 1:
                LotteryConfig lotteryConfig = (LotteryConfig) this.target;
                // A null config counts as zero spins, so the toast is shown instead of running the
                // callback.
                if ((lotteryConfig != null ? lotteryConfig.getSpin_count() : 0) <= 0) {
                    ToastUtil.showToast(StrResUtil.INSTANCE.getString(com.jalnebex.APP.R.string.lottery_count_zero));
                } else {
                    ((Function0) this.argument).invoke();
                }
                return Unit.INSTANCE;
            case 2:
                Integer menuId = ((MeMenuItem) this.argument).getMenuId();
                ((Function1) this.target).invoke(menuId);
                return Unit.INSTANCE;
            case 3:
                // The callback runs only while checkin_status is false; once it is true, the click
                // does nothing.
                if (!((SignModel) this.target).getCheckin_status()) {
                    ((Function0) this.argument).invoke();
                }
                return Unit.INSTANCE;
            // Any id other than 0 to 3 is treated as a withdraw confirmation.
            default:
                ((WithdrawVM) this.target).wechatWithdrawConfirm((WithdrawHistoryItem) this.argument);
                return Unit.INSTANCE;
        }
    }
}
