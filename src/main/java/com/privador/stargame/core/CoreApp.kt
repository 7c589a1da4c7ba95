package com.privador.stargame.core

/**
 * 核心应用全局标记。
 */
object CoreApp {
    // 是否开启调试
    var debugMode: Boolean = false

    // 后端接口地址，以 "/" 结尾
    var baseUrl: String = ""
}
