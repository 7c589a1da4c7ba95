/*
 * Binds a task item and a one-argument handler into a no-argument click callback; invoke hands the
 * stored TaskItemModel to the handler and returns Unit.
 */
package com.privador.stargame.feature.task;

import com.privador.stargame.feature.common.data.bean.TaskItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes the task item to the click handler; both kinds do the same. */
public final class TaskItemClickAction implements Function0 {
  public final Function1 handler;
  public final int kind;
  public final TaskItemModel model;

  public TaskItemClickAction(Function1 handler, TaskItemModel taskItemModel, int kind) {
    this.kind = kind;
    this.handler = handler;
    this.model = taskItemModel;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        // The handler's own return value is dropped. A null handler throws here, while a null
        // model is passed on as is.
        this.handler.invoke(this.model);
        return Unit.INSTANCE;
      default:
        this.handler.invoke(this.model);
        return Unit.INSTANCE;
    }
  }
}
