/*
 * Holds mutable reward amounts and a type code defaulting to 0; setSignReward sets it to 1, making
 * isSignReward true.
 */
package com.privador.stargame.feature.common.data.bean

data class TaskRewardedWindowModel(
    var coin: Int = 0,
    var money: Double = 0.0,
    var fragment: Int = 0,
    var rewardType: Int = 0,
) {

    companion object {
        const val SIGN_REWARD = 1
    }

    val isSignReward: Boolean
        get() = rewardType == SIGN_REWARD

    fun setSignReward() {
        this.rewardType = SIGN_REWARD
    }
}
