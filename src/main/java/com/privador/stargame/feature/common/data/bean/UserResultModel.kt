/*
 * Pairs a login token with a phone-binding status, a verification flag and optional user details.
 */
package com.privador.stargame.feature.common.data.bean

data class UserResultModel(
    val token: String = "",
    val bind_phone_status: Int = 0,
    val info: UserModel? = null,
    val is_verified: Boolean = false
)
