package com.privador.stargame.feature.lottery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one action on the lottery activity, chosen by kind, and always returns Unit.
 */
public final class LotteryActions implements Function0<Unit> {
    // selects which action this instance runs
    public final int kind;
    public final LotteryActivity activity;

    public LotteryActions(LotteryActivity lotteryActivity, int i) {
        this.kind = i;
        this.activity = lotteryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        LotteryActivity lotteryActivity = this.activity;
        // Kinds 0 and 1 request reward videos 2 and 3. Any kind outside 0 to 4, including
        // negatives, takes the last branch.
        switch (this.kind) {
            case 0:
                LotteryActivity.Companion companion = LotteryActivity.Companion;
                lotteryActivity.getAdAppVm().loadRewardVideo(2);
                break;
            case 1:
                LotteryActivity.Companion companion2 = LotteryActivity.Companion;
                lotteryActivity.getAdAppVm().loadRewardVideo(3);
                break;
            case 2:
                LotteryActivity.Companion companion3 = LotteryActivity.Companion;
                lotteryActivity.getSignVm().clearSignResult();
                break;
            case 3:
                LotteryActivity.Companion companion4 = LotteryActivity.Companion;
                lotteryActivity.getTaskVm().hideRewardWindow();
                break;
            case 4:
                LotteryActivity.Companion companion5 = LotteryActivity.Companion;
                lotteryActivity.getRedPackageRainVm().clearOpenCheck();
                break;
            default:
                // The rain is opened before reward video 5 is requested.
                LotteryActivity.Companion companion6 = LotteryActivity.Companion;
                lotteryActivity.getRedPackageRainVm().redPacketRainOpen();
                lotteryActivity.getAdAppVm().loadRewardVideo(5);
                break;
        }
        return unit;
    }
}
