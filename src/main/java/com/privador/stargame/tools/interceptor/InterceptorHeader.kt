/*
 * OkHttp interceptor that copies each outgoing request with fixed and per-user headers added, then
 * passes the copy down the chain. The user id, token, oaid and version are read at request time. A
 * token or id change therefore shows up on the very next request.
 */
package com.privador.stargame.tools.interceptor

import android.content.Context
import android.webkit.WebSettings
import com.privador.stargame.app.StarApp
import com.privador.stargame.tools.DevicesUtils
import com.privador.stargame.tools.UserUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class InterceptorHeader : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newBuilder = request.newBuilder()

        // addHeader appends rather than replaces, so a request that already carries one of these
        // names is sent with two values for it.
        newBuilder.addHeader("pid", "22")
        newBuilder.addHeader("client", "1")
        newBuilder.addHeader("uid", UserUtils.getUserId().toString())
        newBuilder.addHeader("version", getVersionName(StarApp.appContext))// versionName
        newBuilder.addHeader("Authorization", UserUtils.TOKEN)// Authorization 普通接口权限字段

        if (DevicesUtils.oaid.isNotEmpty()) {
            newBuilder.addHeader("oaid", DevicesUtils.oaid)//oaid
        }

        // UA 优先取缓存，没有时取 WebView 默认 UA 并缓存
        newBuilder.addHeader("ua", DevicesUtils.userAgent.takeIf { it.isNotEmpty() }
            ?: WebSettings.getDefaultUserAgent(StarApp.appContext)
                .apply { DevicesUtils.userAgent = this })

        newBuilder.addHeader("channel_code", "douyin")//channel_code
        return chain.proceed(newBuilder.build())
    }

    /**
     * 获取当前本地apk的版本号，获取失败时返回空串
     */
    private fun getVersionName(context: Context): String {
        // Any Throwable from the package lookup, and a null versionName, both yield an empty
        // string, so the version header is then sent with an empty value.
        try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            return packageInfo.versionName ?: ""
        } catch (e: Throwable) {
            // 忽略异常，返回空串
        }
        return ""
    }
}
