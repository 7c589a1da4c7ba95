/*
 * Hands out values chosen by an integer kind: a storage handle, two Gson variants, a network
 * client, a side effect that finishes splash activities, and a list of menu items. Kinds 2, 3, 4
 * and the menu list build new objects on each invoke, so sharing one instance relies on callers
 * wrapping the provider in lazy. Callers receive Any? and cast it to the type they expect.
 */
package com.privador.stargame.core.base

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privador.stargame.core.ActivityManager
import com.privador.stargame.core.util.StrResUtil
import com.privador.stargame.core.util.http.NetworkApi
import com.privador.stargame.feature.common.data.mCommonApi
import com.privador.stargame.feature.common.data.bean.MeMenuItem
import com.privador.stargame.feature.main.SplashActivity
import com.jalnebex.APP.R
import com.tencent.mmkv.MMKV

/**
 * Implementing () -> Any? lets an instance be passed straight to lazy, as CacheUtil does with kind
 * 1.
 */
class SingletonProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        //@@@@@@@@@@@@@@@@@@@@@@工具类开始@@@@@@@@@@@@@@@@@@@@@@
        0 -> {

        }

        1 -> {
            MMKV.g()
        }

        2 -> {
            Gson()
        }

        3 -> {
            // disableHtmlEscaping leaves characters such as <, > and & unescaped in the JSON
            // output.
            GsonBuilder().disableHtmlEscaping().create() ?: Gson()
        }

        //@@@@@@@@@@@@@@@@@@@@@@数据层开始@@@@@@@@@@@@@@@@@@@@@@
        4 -> {
            // Every call builds a new NetworkApi with its own empty interceptor list.
            NetworkApi().apply {
                interceptors= mutableListOf()
            }
        }
        5 -> mCommonApi

        6 -> {
            // 关闭栈中所有 SplashActivity，从栈顶开始
            val stack = ActivityManager.activityStack
            // filter builds a separate list, so removing from stack inside forEach does not
            // disturb iteration. Class equality skips subclasses of SplashActivity. reversed walks
            // the list from its end.
            stack.filter { it.javaClass == SplashActivity::class.java }.reversed().forEach {
                stack.remove(it)
                it.finish()
            }
        }

        7 -> throw NullPointerException()
        else -> listOf(
            MeMenuItem(1, R.mipmap.ic_me_coin_list, StrResUtil.getString(R.string.coin_list)),
            MeMenuItem(2, R.mipmap.ic_me_package, StrResUtil.getString(R.string.package_list)),
            MeMenuItem(3, R.mipmap.ic_me_splinter, StrResUtil.getString(R.string.me_splinter)),
            MeMenuItem(4, R.mipmap.ic_me_customer, StrResUtil.getString(R.string.online_customer)),
            MeMenuItem(5, R.mipmap.ic_me_set, StrResUtil.getString(R.string.set))
        )
    }


}
