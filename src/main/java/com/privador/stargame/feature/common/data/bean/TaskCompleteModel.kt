/*
 * Both completed_tasks and video_reward default to null, so readers must handle their absence.
 */
package com.privador.stargame.feature.common.data.bean

data class TaskCompleteModel(
    val completed_tasks: ArrayList<String>? = null,
    val target_type: String = "",
    val increment: Int = 0,
    val video_reward: TaskCompleteRewardModel? = null
)
