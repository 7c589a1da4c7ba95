package com.privador.stargame.feature.common.data.bean

/** 全局开关与配置。 */
data class AppConfig(
    val is_ad: Int = 0,
    val privacy_url: String = "",
    val user_agreement: String = "",
    val about_us_url: String = "",
    val server_url: String = "",
    val cp_loop: Int = 0,
    val a_app_id: String = "",
    val a_app_name: String = "",
    val screenunlock_code_id: String = "",
    val screen_code_id: String = "",
    val information_code_id: String = "",
    val m_video_id: String = "",
)
