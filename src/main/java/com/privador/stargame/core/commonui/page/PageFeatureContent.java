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
 * Recompose callback shared by several two-argument composables; {@code $kind2} selects which one is re-invoked.
 */
public final class PageFeatureContent implements Function2 {
    /**
     * Selects the callee. Cases 0 to 10 are explicit, and 11 or any other value reaches the
     * default branch.
     */
    public final int $kind2;
    /**
     * This is the first argument for most callees, not a selector.
     */
    public final Object $kind;
    /**
     * This is the second argument for most callees. Case 3 passes it first.
     */
    public final Object $this_run;
    /**
     * This is the changed mask of the original call, not a message.
     */
    public final int $message;

    /**
     * Parameters come as mask, selector, first value, second value. For kind 3 this constructor
     * would hand obj2 to GamePackageWindow first.
     */
    public PageFeatureContent(int i, int kind$1, Object obj, Object obj2) {
        this.$kind2 = kind$1;
        this.$kind = obj;
        this.$this_run = obj2;
        this.$message = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind2 = this.$kind2;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Each case casts $kind and $this_run to its callee's parameter types. A mismatched pair
        // throws ClassCastException at recomposition, not at construction.
        switch (kind2) {
            case 0: {
                // Calling intValue or getClass only rejects a null Integer. The value is never
                // used.
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$message | 1);
                PageStateUIKt.DefaultErrorUI((String) this.$kind, (Function0) this.$this_run, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$message | 1);
                TTNativeExpressAd tTNativeExpressAd = (TTNativeExpressAd) this.$this_run;
                AdUIKt.AdFeedUI((Modifier) this.$kind, tTNativeExpressAd, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$message | 1);
                TaskItemModel taskItemModel = (TaskItemModel) this.$this_run;
                GameMainActivityKt.GameLevelPrizeUI((Modifier) this.$kind, taskItemModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$message | 1);
                // This is the only case that passes $this_run before $kind.
                GamePassRewardWindowKt.GamePackageWindow((Function0) this.$this_run, (Function0) this.$kind, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$message | 1);
                TaskRewardWindowKt.RewardAdUI((AdAppVM) this.$kind, (Modifier) this.$this_run, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$message | 1);
                MeActivityKt.MeMenuItemUI((MeMenuItem) this.$kind, (Function1) this.$this_run, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$message | 1);
                MeActivityKt.MeMenuUI((List) this.$kind, (Function1) this.$this_run, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$message | 1);
                MeInfoActivityKt.ItemDefaultUI((String) this.$kind, (String) this.$this_run, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$message | 1);
                TaskListActivityKt.TaskListContent((Function1) this.$kind, (Function1) this.$this_run, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$message | 1);
                WithdrawActivityKt.WithdrawContent((WithdrawVM) this.$kind, (WithdrawConfig) this.$this_run, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$message | 1);
                WithdrawHistoryActivityKt.WithdrawHistoryItemUI((WithdrawVM) this.$kind, (WithdrawHistoryItem) this.$this_run, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Reached for 11 and any value not listed above.
            default: {
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$message | 1);
                WithdrawWindowKt.WithdrawApplyWindow((WithdrawApplyModel) this.$kind, (Function0) this.$this_run, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets selector 3 directly. combinedClick is stored in $this_run, so it becomes
     * GamePackageWindow's first argument and combinedClickable its second.
     */
    public PageFeatureContent(Function0 combinedClick, Function0 combinedClickable, int i) {
        this.$kind2 = 3;
        this.$this_run = combinedClick;
        this.$kind = combinedClickable;
        this.$message = i;
    }
}
