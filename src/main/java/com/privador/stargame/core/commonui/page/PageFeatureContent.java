/*
 * Stores two arguments and a mask so that one of twelve composables can be called again when the
 * composition restarts. The general constructor takes the selector from its caller, while the
 * three-argument one fixes kind 3 and swaps the storage slots. invoke casts the composer and
 * checks the second argument without using it. It then sets bit 0 of the stored mask, runs the
 * mask through the runtime's flag update and dispatches on kind. Kinds 0 to 10 each have a case,
 * and 11 or any other value reaches WithdrawApplyWindow.
 */
package com.privador.stargame.core.commonui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.privador.stargame.feature.ad.ui.AdUIKt;
import com.privador.stargame.feature.ad.vm.AdAppVM;
import com.privador.stargame.feature.common.data.bean.MeMenuItem;
import com.privador.stargame.feature.common.data.bean.TaskItemModel;
import com.privador.stargame.feature.common.data.bean.WithdrawApplyModel;
import com.privador.stargame.feature.common.data.bean.WithdrawConfig;
import com.privador.stargame.feature.common.data.bean.WithdrawHistoryItem;
import com.privador.stargame.feature.game.GameMainActivityKt;
import com.privador.stargame.feature.main.window.GamePassRewardWindowKt;
import com.privador.stargame.feature.main.window.TaskRewardWindowKt;
import com.privador.stargame.feature.me.MeActivityKt;
import com.privador.stargame.feature.me.MeInfoActivityKt;
import com.privador.stargame.feature.task.TaskListActivityKt;
import com.privador.stargame.feature.withdraw.WithdrawActivityKt;
import com.privador.stargame.feature.withdraw.WithdrawHistoryActivityKt;
import com.privador.stargame.feature.withdraw.WithdrawWindowKt;
import com.privador.stargame.feature.withdraw.vm.WithdrawVM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback shared by several two-argument composables; {@code kind} selects which one is re-invoked.
 */
public final class PageFeatureContent implements Function2 {
    public final int kind;
    /**
     * This is the first argument for most callees.
     */
    public final Object argument1;
    /**
     * This is the second argument for most callees. Cases 1 and 2 expect the Modifier in argument1
     * while case 4 expects it here, so the slot a Modifier goes in depends on the kind.
     */
    public final Object argument2;
    /**
     * This is the changed mask of the original call.
     */
    public final int changed;

    /**
     * Parameters come as mask, selector, first value, second value. For kind 3 this constructor
     * would hand argument2 to GamePackageWindow first.
     */
    public PageFeatureContent(int changed, int kind, Object argument1, Object argument2) {
        // No range check is made. A negative kind or one above 10 is stored as is and later
        // dispatches to the default case.
        this.kind = kind;
        this.argument1 = argument1;
        this.argument2 = argument2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument fails this cast before any case runs.
        Composer composer = (Composer) composerArg;
        // The value of the second argument is never used. Each case only calls intValue or
        // getClass on it, which throws for null.
        Integer changedValue = (Integer) changedArg;
        // Each case casts argument1 and argument2 to its callee's parameter types. A mismatched pair
        // throws ClassCastException at recomposition, not at construction.
        switch (this.kind) {
            case 0: {
                changedValue.intValue();
                // Setting bit 0 leaves the other bits alone: a stored mask of 0 becomes 1, and one
                // of 14 becomes 15.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PageStateUIKt.DefaultErrorUI((String) this.argument1, (Function0) this.argument2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                changedValue.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 1 and 2 both expect the Modifier in argument1, with the ad or task model
                // in argument2.
                AdUIKt.AdFeedUI((Modifier) this.argument1, (TTNativeExpressAd) this.argument2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                changedValue.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GameMainActivityKt.GameLevelPrizeUI((Modifier) this.argument1, (TaskItemModel) this.argument2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                changedValue.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This is the only case that passes argument2 before argument1.
                GamePassRewardWindowKt.GamePackageWindow((Function0) this.argument2, (Function0) this.argument1, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                changedValue.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here the Modifier comes second, after the AdAppVM.
                TaskRewardWindowKt.RewardAdUI((AdAppVM) this.argument1, (Modifier) this.argument2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                changedValue.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MeActivityKt.MeMenuItemUI((MeMenuItem) this.argument1, (Function1) this.argument2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                changedValue.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 5 and 6 share the Function1 in argument2. Only the first value differs: a
                // single MeMenuItem in case 5, a List in case 6.
                MeActivityKt.MeMenuUI((List) this.argument1, (Function1) this.argument2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                changedValue.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Both slots are cast to String, so a swapped pair passes the casts without any
                // error.
                MeInfoActivityKt.ItemDefaultUI((String) this.argument1, (String) this.argument2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                changedValue.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TaskListActivityKt.TaskListContent((Function1) this.argument1, (Function1) this.argument2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                changedValue.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 9 and 10 both take the WithdrawVM in argument1, followed by a config or a
                // history item.
                WithdrawActivityKt.WithdrawContent((WithdrawVM) this.argument1, (WithdrawConfig) this.argument2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                changedValue.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WithdrawHistoryActivityKt.WithdrawHistoryItemUI((WithdrawVM) this.argument1, (WithdrawHistoryItem) this.argument2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                changedValue.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 11 and every value with no case land here, so a new callee needs its own
                // case before default.
                WithdrawWindowKt.WithdrawApplyWindow((WithdrawApplyModel) this.argument1, (Function0) this.argument2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets selector 3 directly. combinedClick is stored in argument2, so it becomes
     * GamePackageWindow's first argument and combinedClickable its second.
     */
    public PageFeatureContent(Function0 combinedClick, Function0 combinedClickable, int changed) {
        this.kind = 3;
        this.argument2 = combinedClick;
        this.argument1 = combinedClickable;
        // Both slots must hold Function0 values, or case 3 throws when the composition restarts
        // rather than here.
        this.changed = changed;
    }
}
