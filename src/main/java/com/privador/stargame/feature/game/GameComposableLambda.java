/*
 * Replays a Compose screen call during recomposition. Each instance stores the arguments and
 * change flags of one screen call, and invoke passes them back to that screen together with the
 * composer it receives. The three constructors fill the four object slots in different orders, so
 * a slot's meaning depends on the tag and matches the cast in the corresponding branch. Tag 1
 * comes from the lottery constructor, tag 4 from the task list constructor, and the general
 * constructor lets the caller set any tag.
 */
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
 * Restart callback for several screens; tag picks which one is called. The fields are only slots,
 * and each branch casts them to its own types.
 */
public final class GameComposableLambda implements Function2<Composer, Integer, Unit> {
    public final int tag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int $changed;

    /**
     * Fixes tag 1, the LotteryPanelUI branch, with the slots filled in parameter order.
     */
    public GameComposableLambda(Modifier modifier, LotteryVM lotteryVM, LotteryConfig lotteryConfig, Function0 onClick, int changed) {
        this.tag = 1;
        this.first = modifier;
        this.second = lotteryVM;
        this.third = lotteryConfig;
        this.fourth = onClick;
        this.$changed = changed;
    }

    /**
     * Always tag 4, which reaches the default branch; taskVM goes to second and adAppVM to first,
     * matching how StarTaskListScreen reads them.
     */
    public GameComposableLambda(TaskVM taskVM, AdAppVM adAppVM, SignVM signVM, Function0 onClick, int changed) {
        this.tag = 4;
        this.second = taskVM;
        this.first = adAppVM;
        this.third = signVM;
        this.fourth = onClick;
        this.$changed = changed;
    }

    /**
     * The third parameter is stored in fourth and the fourth parameter in third. Because this swap
     * mirrors the branch calls, tags 0, 2 and 3 hand the screen its arguments in the same order
     * they are passed here.
     */
    public GameComposableLambda(Object first, Object second, Object fourth, Object third, int changed, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The Integer is unboxed, but its value is not used; the flags come only from $changed.
        num.intValue();
        switch (this.tag) {
            case 0: {
                // Each branch ORs in bit 1, so a captured 6 becomes 7, and then passes the result
                // through updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                GameMainActivityKt.GameMainScreen((GameMainVM) this.first, (TaskVM) this.second, (Function0) this.fourth, (Function0) this.third, composer, changedFlags);
                break;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                LotteryActivityKt.LotteryPanelUI((Modifier) this.first, (LotteryVM) this.second, (LotteryConfig) this.third, (Function0) this.fourth, composer, changedFlags);
                break;
            }
            case 2: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                TaskRewardWindowKt.RewardWindow((AdAppVM) this.first, (MeVM) this.second, (Function0) this.fourth, (TaskRewardedWindowModel) this.third, composer, changedFlags);
                break;
            }
            case 3: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // All four slots are cast to String here, so the general constructor must be given
                // strings for tag 3.
                MeInfoActivityKt.MeInfoScreen((String) this.first, (String) this.second, (String) this.fourth, (String) this.third, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                TaskListActivityKt.StarTaskListScreen((TaskVM) this.second, (AdAppVM) this.first, (SignVM) this.third, (Function0) this.fourth, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
