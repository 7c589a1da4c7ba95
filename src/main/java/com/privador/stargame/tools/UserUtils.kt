/*
 * Holds the signed-in user's id, code, token, avatar, nickname and three Long balances as
 * properties whose reads and writes each go through their own ByCacheDelegate. saveLoginResult
 * copies a login result into some of them.
 */
package com.privador.stargame.tools

import com.privador.stargame.core.cache.ByCacheDelegate
import com.privador.stargame.feature.common.data.bean.UserResultModel

/**
 * 用户信息相关
 */
object UserUtils {

    /**
     * Each delegate is built with the Kotlin class of its property's type, so changing a
     * property's type means changing that class argument too.
     */
    private val userIdDelegate = ByCacheDelegate(Int::class)
    var USER_ID: Int by userIdDelegate

    private val userCodeDelegate = ByCacheDelegate(String::class)
    var USER_CODE: String by userCodeDelegate

    private val tokenDelegate = ByCacheDelegate(String::class)
    var TOKEN: String by tokenDelegate

    private val avatarDelegate = ByCacheDelegate(String::class)
    var USER_AVATAR: String by avatarDelegate

    private val nicknameDelegate = ByCacheDelegate(String::class)
    var USER_NICKNAME: String by nicknameDelegate

    private val coinDelegate = ByCacheDelegate(Long::class)
    var COIN: Long by coinDelegate

    private val moneyDelegate = ByCacheDelegate(Long::class)
    var MONEY: Long by moneyDelegate

    private val fragmentDelegate = ByCacheDelegate(Long::class)
    var FRAGMENT: Long by fragmentDelegate

    fun getUserId(): Int = USER_ID

    /**
     * TOKEN is always overwritten, but id, avatar and nickname change only when info is non-null.
     * A result without info therefore keeps the previous user's values beside the new token.
     * USER_CODE and the balances are not touched here.
     */
    fun saveLoginResult(loginResult: UserResultModel) {
        TOKEN = loginResult.token
        loginResult.info?.let {
            USER_ID = it.user_id
            USER_AVATAR = it.avatar
            USER_NICKNAME = it.nickname
        }
    }

}
