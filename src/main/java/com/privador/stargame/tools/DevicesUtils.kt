package com.privador.stargame.tools

/**
 * 用户设备相关
 */
object DevicesUtils {

    // oaid，非空时放到请求header中携带
    var oaid: String = ""

    // WebView 默认 UserAgent 缓存
    var userAgent: String = ""

}
