/*
 * Turns one action bound to a LotteryActivity into a no-argument callback. The constructor fixes
 * the kind, and invoke reads the needed view model from the activity at call time, so the getters
 * run on each invocation rather than once.
 */
package com.privador.stargame.feature.lottery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LotteryActions implements Function0<Unit> {
    // selects which action this instance runs
    public final int kind;
    public final LotteryActivity activity;

    public LotteryActions(LotteryActivity lotteryActivity, int kind) {
        this.kind = kind;
        this.activity = lotteryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and the default differ only in the number passed to loadRewardVideo
                // (2, 3 and 5). Kinds 2 to 4 each call one clearing or hiding method on a
                // different view model.
                activity.getAdAppVm().loadRewardVideo(2);
                break;
            case 1:
                activity.getAdAppVm().loadRewardVideo(3);
                break;
            case 2:
                activity.getSignVm().clearSignResult();
                break;
            case 3:
                activity.getTaskVm().hideRewardWindow();
                break;
            case 4:
                activity.getRedPackageRainVm().clearOpenCheck();
                break;
            default:
                // The rain is opened before reward video 5 is requested.
                activity.getRedPackageRainVm().redPacketRainOpen();
                activity.getAdAppVm().loadRewardVideo(5);
                break;
        }
        return Unit.INSTANCE;
    }
}
