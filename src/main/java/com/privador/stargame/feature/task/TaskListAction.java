package com.privador.stargame.feature.task;

import com.privador.stargame.feature.withdraw.WithdrawActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click callbacks of TaskListActivity's content; {@code kind} picks the action. */
public final class TaskListAction implements Function0<Unit> {
  public final TaskListActivity activity;
  public final int kind;

  public TaskListAction(TaskListActivity taskListActivity, int kind) {
    this.kind = kind;
    this.activity = taskListActivity;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Unit invoke() {
    // The kinds match MeActivityAction except 0, which opens the withdraw screen instead of
    // signing. Unknown kinds take the default branch.
    switch (this.kind) {
      case 0: {
        WithdrawActivity.Companion.startActivity(activity);
        return Unit.INSTANCE;
      }
      case 1: {
        activity.getAdAppVm().loadRewardVideo(3);
        return Unit.INSTANCE;
      }
      case 2: {
        this.activity.getSignVm().clearSignResult();
        return Unit.INSTANCE;
      }
      case 3: {
        activity.getViewModel().hideRewardWindow();
        return Unit.INSTANCE;
      }
      case 4: {
        // Clears the rain check, which closes the rain window.
        activity.getRedPackageRainVm().clearOpenCheck();
        return Unit.INSTANCE;
      }
      default: {
        // The open is requested before the ad, so a throw from loadRewardVideo still leaves the
        // open made.
        activity.getRedPackageRainVm().redPacketRainOpen();
        this.activity.getAdAppVm().loadRewardVideo(5);
        return Unit.INSTANCE;
      }
    }
  }
}
