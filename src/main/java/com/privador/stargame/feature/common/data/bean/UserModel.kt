/*
 * Holds a user's id, nickname and avatar; every field has a default.
 */
package com.privador.stargame.feature.common.data.bean

data class UserModel(
    val user_id: Int = 0,
    val nickname: String = "",
    val avatar: String = ""
)
