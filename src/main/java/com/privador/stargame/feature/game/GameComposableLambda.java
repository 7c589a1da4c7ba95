package com.privador.stargame.feature.game;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privador.stargame.feature.ad.vm.AdAppVM;
import com.privador.stargame.feature.common.data.bean.LotteryConfig;
import com.privador.stargame.feature.common.data.bean.TaskRewardedWindowModel;
import com.privador.stargame.feature.game.vm.GameMainVM;
import com.privador.stargame.feature.lottery.LotteryActivityKt;
import com.privador.stargame.feature.lottery.vm.LotteryVM;
import com.privador.stargame.feature.main.window.TaskRewardWindowKt;
import com.privador.stargame.feature.me.MeInfoActivityKt;
import com.privador.stargame.feature.me.vm.MeVM;
import com.privador.stargame.feature.task.TaskListActivityKt;
import com.privador.stargame.feature.task.vm.SignVM;
import com.privador.stargame.feature.task.vm.TaskVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for several screens; tag picks which one is called. The fields are only slots:
 * $tipVM holds the second value whatever it is, and each branch casts the slots to its own types.
 */
public final class GameComposableLambda implements Function2<Composer, Integer, Unit> {
    public final int tag;
    public final Object first;
    public final Object $tipVM;
    public final Object third;
    public final Object fourth;
    public final int $changed;

    /**
     * Always tag 1, the lottery panel.
     */
    public GameComposableLambda(Modifier modifier, LotteryVM lotteryVM, LotteryConfig lotteryConfig, Function0 onClick, int changed) {
        this.tag = 1;
        this.first = modifier;
        this.$tipVM = lotteryVM;
        this.third = lotteryConfig;
        this.fourth = onClick;
        this.$changed = changed;
    }

    /**
     * Always tag 4, which reaches the default branch; taskVM goes to $tipVM and adAppVM to first,
     * matching how StarTaskListScreen reads them.
     */
    public GameComposableLambda(TaskVM taskVM, AdAppVM adAppVM, SignVM signVM, Function0 onClick, int changed) {
        this.tag = 4;
        this.$tipVM = taskVM;
        this.first = adAppVM;
        this.third = signVM;
        this.fourth = onClick;
        this.$changed = changed;
    }

    /**
     * Mind the parameter order: fourth comes before third.
     */
    public GameComposableLambda(Object first, Object second, Object fourth, Object third, int changed, int tag) {
        this.tag = tag;
        this.first = first;
        this.$tipVM = second;
        this.fourth = fourth;
        this.third = third;
        this.$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int i = this.tag;
        // The Integer is only unboxed; a null value throws here.
        num.intValue();
        switch (i) {
            case 0: {
                // Each branch passes the mask saved at creation with bit 0 set, run through
                // updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                GameMainActivityKt.GameMainScreen((GameMainVM) this.first, (TaskVM) this.$tipVM, (Function0) this.fourth, (Function0) this.third, composer, changedFlags);
                break;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                LotteryActivityKt.LotteryPanelUI((Modifier) this.first, (LotteryVM) this.$tipVM, (LotteryConfig) this.third, (Function0) this.fourth, composer, changedFlags);
                break;
            }
            case 2: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                TaskRewardWindowKt.RewardWindow((AdAppVM) this.first, (MeVM) this.$tipVM, (Function0) this.fourth, (TaskRewardedWindowModel) this.third, composer, changedFlags);
                break;
            }
            case 3: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // Tag 3 expects all four slots to hold Strings.
                MeInfoActivityKt.MeInfoScreen((String) this.first, (String) this.$tipVM, (String) this.fourth, (String) this.third, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                TaskListActivityKt.StarTaskListScreen((TaskVM) this.$tipVM, (AdAppVM) this.first, (SignVM) this.third, (Function0) this.fourth, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
