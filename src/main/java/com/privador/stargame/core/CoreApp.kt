package com.privador.stargame.core

/**
 * 核心应用全局标记。
 */
object CoreApp {
    // 是否开启调试
    var debugEnabled: Boolean = false

    // 渠道标识
    var channel: String = ""
}
