package com.privador.stargame.feature.common.data

import com.google.gson.GsonBuilder
import com.privador.stargame.core.CoreApp
import com.privador.stargame.core.util.http.NetworkApi
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Built once on first access, even with concurrent callers. CoreApp.baseUrl must hold a valid base
 * URL by then, ending in "/", or Retrofit throws.
 */
val mCommonApi: CommonApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createApi() }

private fun createApi(): CommonApi {
    val retrofit = Retrofit.Builder().baseUrl(CoreApp.baseUrl)
    // 自定义 OkHttpClient
    val okHttpBuilder = OkHttpClient.Builder().run {
        // Interceptors are added and run in list order.
        NetworkApi.lazyInstance.value.interceptors.forEach {
            addInterceptor(it)
        }
        // Each of the three limits applies separately, 15 seconds apiece.
        connectTimeout(15, TimeUnit.SECONDS)
        readTimeout(15, TimeUnit.SECONDS)
        writeTimeout(15, TimeUnit.SECONDS)

        build()
    }
    retrofit.client(okHttpBuilder)
    // 自定义 Gson 配置
    val gson = GsonBuilder()
        .create()
    retrofit.addConverterFactory(GsonConverterFactory.create(gson))
    return retrofit.build()
        .create(CommonApi::class.java)
}
