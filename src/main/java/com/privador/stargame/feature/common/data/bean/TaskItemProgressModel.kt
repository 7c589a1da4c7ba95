/*
 * Progress counters and flags; isRewarded counts is_rewarded as true only when it equals 1.
 */
package com.privador.stargame.feature.common.data.bean

data class TaskItemProgressModel(
    val progress: Int = 0,
    val target_value: Int = 0,
    val progress_percentage: Double = 0.0,
    val is_completed: Int = 0,
    val is_rewarded: Int = 0,
    val can_claim_reward: Boolean = false
) {
    /**
     * 是否已领取奖励
     */
    fun isRewarded() : Boolean{
        return is_rewarded == 1
    }

    /**
     * 是否可以领取奖励
     */
    fun canReward() : Boolean{
        // Returns the stored flag; nothing here derives it from progress.
        return can_claim_reward
    }
}
