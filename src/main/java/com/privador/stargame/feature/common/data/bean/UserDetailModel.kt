/*
 * User profile with balances and two binding flags; only id, nickname and avatar are mutable, and
 * money is text.
 */
package com.privador.stargame.feature.common.data.bean

data class UserDetailModel(
    var user_id: Int = 0,
    val user_code: String = "",
    var nick_name: String = "",
    var avatar: String? = null,
    val coin: Long = 0L,
    val money: String = "",
    val fragment: Long = 0L,
    val is_bind_mobile: Boolean = false, //是否绑定手机
    val is_bind_wechat: Boolean = false //是否绑定微信

)
