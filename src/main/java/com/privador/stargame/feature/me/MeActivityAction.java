package com.privador.stargame.feature.me;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click callbacks of MeActivity's content; {@code kind} picks the action. */
public final class MeActivityAction implements Function0 {
  public final MeActivity activity;
  public final int kind;

  public MeActivityAction(MeActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    MeActivity activity = this.activity;
    // The Companion lookups in each branch have no effect on the result.
    switch (this.kind) {
      case 0: {
        MeActivity.Companion companion = MeActivity.companion;
        this.activity.getSignVM().sign();
        return unit;
      }
      case 1: {
        MeActivity.Companion companion = MeActivity.companion;
        activity.getAdAppVM().showAd(3);
        return unit;
      }
      case 2: {
        MeActivity.Companion companion = MeActivity.companion;
        this.activity.getSignVM().hideSignWindow();
        return unit;
      }
      case 3: {
        MeActivity.Companion companion = MeActivity.companion;
        activity.getTaskVM().hideRewardWindow();
        return unit;
      }
      case 4: {
        MeActivity.Companion companion = MeActivity.companion;
        // Writing null clears the reward state. Nothing else on the rain view model is reset.
        activity.getRedPackageRainVM().rewardState.setValue(null);
        return unit;
      }
      default: {
        MeActivity.Companion companion = MeActivity.companion;
        // The claim is requested before the ad, so a throw from showAd still leaves the claim
        // made.
        activity.getRedPackageRainVM().claimReward();
        this.activity.getAdAppVM().showAd(5);
        return unit;
      }
    }
  }
}
