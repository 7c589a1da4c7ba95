/*
 * Bundles nullable reward amounts with nullable task progress info.
 */
package com.privador.stargame.feature.common.data.bean

data class TaskRewardedModel(
    val reward_detail: TaskRewardedDetail? = null,
    val task_info: TaskItemProgressModel? = null
)
