package com.privador.stargame.feature.me;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click callbacks of MeActivity's content; {@code kind} picks the action. */
public final class MeActivityAction implements Function0<Unit> {
  public final MeActivity activity;
  public final int kind;

  public MeActivityAction(MeActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Unit invoke() {
    Unit unit = Unit.INSTANCE;
    switch (this.kind) {
      case 0: {
        this.activity.getSignVM().clickSignShowWindow();
        return unit;
      }
      case 1: {
        this.activity.getAdAppVM().loadRewardVideo(3);
        return unit;
      }
      case 2: {
        this.activity.getSignVM().clearSignResult();
        return unit;
      }
      case 3: {
        this.activity.getTaskVM().hideRewardWindow();
        return unit;
      }
      case 4: {
        // Clears the open-check state, which closes the rain window. Nothing else on the rain view
        // model is reset.
        this.activity.getRedPackageRainVM().clearOpenCheck();
        return unit;
      }
      default: {
        // The open is requested before the ad, so a throw from loadRewardVideo still leaves the
        // open made.
        this.activity.getRedPackageRainVM().redPacketRainOpen();
        this.activity.getAdAppVM().loadRewardVideo(5);
        return unit;
      }
    }
  }
}
