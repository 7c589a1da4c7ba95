package com.privador.stargame.app

import com.privador.stargame.core.cache.CacheUtil
import com.privador.stargame.core.cache.GsonInstance
import com.privador.stargame.feature.common.data.bean.AppConfig
import com.privador.stargame.feature.common.data.bean.TaskResult

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * @Description: 加载缓存的应用配置，并保存状态数据
 */
object AppCacheManager {
    var appConfig: AppConfig? = null
    /** The task list last loaded (TaskVmCallback caches it; TaskListContent shows it). */
    val taskResultState = MutableStateFlow<TaskResult?>(null)
    val taskResultFlow: StateFlow<TaskResult?> = taskResultState.asStateFlow()

    val coinState = MutableStateFlow<Long>(0)
    val coinFlow: StateFlow<Long> = coinState.asStateFlow()

    val moneyState = MutableStateFlow<Double>(0.0)
    val moneyFlow: StateFlow<Double> = moneyState.asStateFlow()
    val fragmentState = MutableStateFlow<Int>(0)
    val fragmentFlow: StateFlow<Int> = fragmentState.asStateFlow()

    /**
     * The cached config is returned when set, else the JSON that SplashVM stores under
     * "appConfig". Only a successful parse is cached, so a missing, blank or malformed stored
     * value yields a default AppConfig. That default is rebuilt on every call and never stored.
     */
    @JvmStatic
    fun loadConfig(): AppConfig {
        appConfig?.let {
            return it
        }
        val config = CacheUtil.getStorage().decodeString("appConfig")?.takeIf { it.isNotBlank() }?.let {
            runCatching {
                GsonInstance.gson.fromJson(it, AppConfig::class.java)
            }.getOrNull()
        }
        if (config != null) {
            AppCacheManager.appConfig = config
            return config
        }
        return AppConfig()
    }
}
