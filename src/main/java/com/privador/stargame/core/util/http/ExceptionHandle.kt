/*
 * Turns any request throwable into a MyAppException by testing its type in a fixed order, where
 * the first match wins. Transport, parsing, certificate and timeout failures each get an Error
 * category with the original throwable attached. An AppException keeps its own message and code,
 * and anything else becomes Error.UNKNOWN. sendHttp calls this for both thrown failures and
 * unsuccessful responses.
 */
package com.privador.stargame.core.util.http

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.privador.stargame.core.util.StrResUtil
import com.privador.stargame.core.util.http.error.AppException
import com.privador.stargame.core.util.http.error.Error
import com.privador.stargame.core.util.http.error.MyAppException
import com.jalnebex.APP.R
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 请求异常处理
 */
object ExceptionHandle {

    fun handleException(e: Throwable): MyAppException {
        if (e is HttpException) {//请求失败异常
            return MyAppException(Error.NETWORK_ERROR, e)
        }
        if (e is JsonParseException || e is JSONException || e is ParseException || e is MalformedJsonException) {//解析异常
            return MyAppException(Error.PARSE_ERROR, e)
        }
        if (e is ConnectException) {//连接异常
            return MyAppException(Error.NETWORK_ERROR, e)
        }
        if (e is SSLException) {//证书验证异常
            return MyAppException(Error.SSL_ERROR, e)
        }
        if (e is SocketTimeoutException) {//连接超时异常
            return MyAppException(Error.TIMEOUT_ERROR, e)
        }
        if (e is UnknownHostException) {//未知Host，网络不可用异常
            return MyAppException(Error.TIMEOUT_ERROR, e)
        }
        // When the AppException has no message, the constructor gets an empty string, but
        // errorMessage falls back to the localized retry text. That text is also empty when no
        // activity is on top.
        if (e is AppException) {//已知的请求异常
            return MyAppException(e.message ?: "").apply {
                errorMessage = e.message ?: StrResUtil.getString(R.string.error_message_try_again)
                errorCode = e.errorCode
            }
        }
        return MyAppException(Error.UNKNOWN, e) //失败UNKNOWN，未知错误
    }
}
