package com.privador.stargame.feature.task;

import com.privador.stargame.feature.task.vm.TaskVM;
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
    Unit unit = Unit.INSTANCE;
    TaskListActivity taskListActivity = this.activity;
    // The kinds match MeActivityAction except 0, which opens the withdraw screen instead of
    // signing. Unknown kinds take the default branch.
    switch (this.kind) {
      case 0: {
        TaskListActivity.Companion companion = TaskListActivity.Companion;
        WithdrawActivity.Companion.startActivity(taskListActivity);
        return unit;
      }
      case 1: {
        TaskListActivity.Companion companion = TaskListActivity.Companion;
        taskListActivity.getAdAppVm().loadRewardVideo(3);
        return unit;
      }
      case 2: {
        TaskListActivity.Companion companion = TaskListActivity.Companion;
        this.activity.getSignVm().clearSignResult();
        return unit;
      }
      case 3: {
        // The activity's view model is cast to TaskVM, so any other view model type throws
        // ClassCastException here.
        TaskListActivity.Companion companion = TaskListActivity.Companion;
        ((TaskVM) taskListActivity.getViewModel()).hideRewardWindow();
        return unit;
      }
      case 4: {
        TaskListActivity.Companion companion = TaskListActivity.Companion;
        // Clears the rain check, which closes the rain window.
        taskListActivity.getRedPackageRainVm().clearOpenCheck();
        return unit;
      }
      default: {
        TaskListActivity.Companion companion = TaskListActivity.Companion;
        // The open is requested before the ad, so a throw from loadRewardVideo still leaves the
        // open made.
        taskListActivity.getRedPackageRainVm().redPacketRainOpen();
        this.activity.getAdAppVm().loadRewardVideo(5);
        return unit;
      }
    }
  }
}
