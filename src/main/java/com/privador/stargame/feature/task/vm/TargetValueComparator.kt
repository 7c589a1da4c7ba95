package com.privador.stargame.feature.task.vm

import com.privador.stargame.feature.common.data.bean.TaskItemModel
import java.util.Comparator

class TargetValueComparator : Comparator<TaskItemModel> {
    override fun compare(first: TaskItemModel, second: TaskItemModel): Int {
        // Sorts ascending by target_value, and compareValues puts a null first.
        return compareValues(first.target_value, second.target_value)
    }
}

/**
 * Game tasks by target_value, largest first: the level bar (GameLevelUI) scales to the first
 * task's target, so every milestone lies on the bar.
 */
fun List<TaskItemModel>.sortGameTasks(): List<TaskItemModel> =
    sortedWith(TargetValueComparator().reversed())
