/*
 * Groups HandlerTasks and posts each to its own handler. create builds a queue holding one
 * DeviceIdTask bound to the given handler; runTasks then posts the tasks, so they run on that
 * handler's thread.
 */
package com.bytedance.do_.bh.device;

import android.os.Handler;

import java.util.ArrayList;

public final class TaskQueue {

    public ArrayList tasks;

    public static TaskQueue create(Handler handler) {
        TaskQueue queue = new TaskQueue();
        queue.tasks = new ArrayList(3);
        DeviceIdTask deviceIdTask = new DeviceIdTask();
        deviceIdTask.handler = handler;
        queue.tasks.add(deviceIdTask);
        return queue;
    }

    public final void runTasks() {
        ArrayList tasks = this.tasks;
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            HandlerTask task = (HandlerTask) tasks.get(i);
            try {
                // A failing post is skipped so later tasks are still posted.
                task.handler.post(task);
            } catch (Throwable ignored) {
            }
        }
    }

}
