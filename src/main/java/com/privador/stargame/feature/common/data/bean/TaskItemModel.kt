/*
 * Describes a task, its rewards and its nested progress; the is* helpers classify it by exact,
 * case-sensitive target_type matches, so an unknown type fails all four.
 */
package com.privador.stargame.feature.common.data.bean

data class TaskItemModel(
    val id: Int = 0,
    val title: String = "",
    val description: String = "",
    val target_type: String = "",
    val target_value: Int = 0,
    val coin_reward: Int = 0,
    val money_reward: Int = 0,
    val fragment_reward: Int = 0,
    val user_progress: TaskItemProgressModel = TaskItemProgressModel(),
    val icon: String? = null
) {
    /**
     * 是否任务已完成获取奖励
     */
    fun isFinish(): Boolean {
        // Reads the nested progress flag: only is_rewarded == 1 counts as finished, so 0 or any
        // other value does not.
        return user_progress.is_rewarded == 1
    }

    /**
     * 是否为闯关任务
     */
    fun isGameTask() : Boolean{
        return target_type == "game_level"
    }

    /**
     * 是否为视频任务
     */
    fun isVideoTask() : Boolean{
        return target_type == "watch_ad"
    }
    /**
     * 是否为转盘任务
     */
    fun isLotteryTask() : Boolean{
        return target_type == "spin_wheel"
    }

    /**
     * 是否为邀请任务
     */
    fun isInvite() : Boolean{
        return target_type == "invite_friend"
    }
}
