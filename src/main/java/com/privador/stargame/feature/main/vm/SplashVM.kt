/*
 * Fetches the app configuration. On success it keeps the config in AppCacheManager and as JSON in
 * storage, then emits it wrapped in a UiDataState on appConfigEventsFlow. On failure it emits a
 * UiDataState carrying the error code and message.
 */
package com.privador.stargame.feature.main.vm

import androidx.lifecycle.viewModelScope
import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.core.cache.CacheUtil
import com.privador.stargame.core.cache.GsonInstance
import com.privador.stargame.core.commonui.page.UiDataState
import com.privador.stargame.core.util.http.sendHttp
import com.privador.stargame.feature.common.data.bean.AppConfig
import com.privador.stargame.feature.common.data.mCommonApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SplashVM : BaseVM() {

    /**
     * With no replay or buffer, a state emitted while nothing collects is dropped.
     */
    private val appConfigEvents = MutableSharedFlow<UiDataState<AppConfig>>()
    val appConfigEventsFlow: SharedFlow<UiDataState<AppConfig>> = appConfigEvents.asSharedFlow()


    fun fetchAppConfig() {
        sendHttp(
            { mCommonApi.appConfig() },
            { config ->
                if (config == null) return@sendHttp
                AppCacheManager.appConfig = config
                // The JSON copy under "appConfig" keeps the config in storage beside the in-memory
                // AppCacheManager value.
                CacheUtil.getStorage().putString(
                    "appConfig",
                    GsonInstance.gson.toJson(config)
                )
                viewModelScope.launch {
                    appConfigEvents.emit(UiDataState<AppConfig>().apply { setData(config) })
                }
            },
            { error ->
                viewModelScope.launch {
                    // A null error message is sent as an empty string.
                    appConfigEvents.emit(UiDataState<AppConfig>().apply {
                        setError(
                            error.errorCode,
                            error.errorMessage ?: ""
                        )
                    })
                }
            })
    }
}
