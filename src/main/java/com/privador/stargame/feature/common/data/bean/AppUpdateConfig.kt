package com.privador.stargame.feature.common.data.bean

/** App 更新配置。 */
data class AppUpdateConfig(
    val update: Int = 0,
    val force: Int = 0,
    val version: String = "",
    val title: String = "",
    val desc: String = "",
    val link: String = "",
)
