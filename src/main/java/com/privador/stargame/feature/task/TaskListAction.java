package com.privador.stargame.feature.task;

import com.privador.stargame.feature.task.vm.TaskVM;
import com.privador.stargame.feature.withdraw.WithdrawActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click callbacks of TaskListActivity's content; {@code kind} picks the action. */
public final class TaskListAction implements Function0 {
  public final TaskListActivity activity;
  public final int kind;

  public TaskListAction(TaskListActivity taskListActivity, int kind) {
    this.kind = kind;
    this.activity = taskListActivity;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    TaskListActivity taskListActivity = this.activity;
    // The kinds match MeActivityAction except 0, which opens the withdraw screen instead of
    // signing. Unknown kinds take the default branch.
    switch (this.kind) {
      case 0: {
        TaskListActivity.Companion companion = TaskListActivity.companion;
        WithdrawActivity.companion.startActivity(taskListActivity);
        return unit;
      }
      case 1: {
        TaskListActivity.Companion companion = TaskListActivity.companion;
        taskListActivity.getAdAppVm().showAd(3);
        return unit;
      }
      case 2: {
        TaskListActivity.Companion companion = TaskListActivity.companion;
        this.activity.getSignVm().hideSignWindow();
        return unit;
      }
      case 3: {
        // The activity's view model is cast to TaskVM, so any other view model type throws
        // ClassCastException here.
        TaskListActivity.Companion companion = TaskListActivity.companion;
        ((TaskVM) taskListActivity.getViewModel()).hideRewardWindow();
        return unit;
      }
      case 4: {
        TaskListActivity.Companion companion = TaskListActivity.companion;
        // Null clears the rain reward state.
        taskListActivity.getRedPackageRainVm().rewardState.setValue(null);
        return unit;
      }
      default: {
        TaskListActivity.Companion companion = TaskListActivity.companion;
        // The claim is requested before the ad, so a throw from showAd still leaves the claim
        // made.
        taskListActivity.getRedPackageRainVm().claimReward();
        this.activity.getAdAppVm().showAd(5);
        return unit;
      }
    }
  }
}
