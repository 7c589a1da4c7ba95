/*
 * Pairs an optional task item list with a date, blank by default.
 */
package com.privador.stargame.feature.common.data.bean

import java.util.ArrayList

data class TaskResult(
    val task_list: ArrayList<TaskItemModel>? = null, val date: String = ""
)
