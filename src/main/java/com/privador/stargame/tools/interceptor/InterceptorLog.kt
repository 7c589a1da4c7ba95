/*
 * OkHttp interceptor that times each call and logs it under the tag tagHttp, then returns the
 * response unchanged. The log holds the method, the URL, the headers with Authorization masked,
 * the request body text and the response body text. The request body is copied into a scratch
 * Buffer. The response body is read from a clone of the source's buffer, so the caller can still
 * read the full body.
 */
package com.privador.stargame.tools.interceptor

import com.privador.stargame.core.util.log.LogUtil
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource

class InterceptorLog : Interceptor {
    companion object {
        /**
         * Cap, in characters, on the logged response text. Longer text is cut, and the marker
         * counts the characters dropped.
         */
        private const val MAX_DATA_LOG_LENGTH = 2000
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The timer starts before the request body is serialized and stops after the whole
        // response body is buffered. ms therefore covers that work as well as the network call.
        val start = System.currentTimeMillis()
        val request = chain.request()
        val url = request.url.newBuilder().build().toString()

        var param: String? = null
        val requestBody = request.body
        if (requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val contentType = requestBody.contentType()
            // param stays null when there is no body or no content type. When the content type
            // names no charset, UTF-8 is used.
            if (contentType != null) {
                contentType.charset(StandardCharsets.UTF_8)?.let { param = buffer.readString(it) }
            }
        }

        val headerText = StringBuilder("")
        val headers = request.headers
        // Builds "name=value&" for every header, trailing & included, e.g.
        // "client=1&Authorization=***&". The Authorization name is matched ignoring case.
        for (i in 0 until headers.size) {
            // 鉴权 token 不输出到日志
            val value =
                if (headers.name(i).equals("Authorization", ignoreCase = true)) "***" else headers.value(i)
            headerText.append(headers.name(i) + "=" + value + "&")
        }

        var responseStr = ""
        // An IOException from downstream propagates out before anything is logged.
        val response = chain.proceed(request)
        val responseBody = response.body
        var source: BufferedSource? = null
        if (responseBody != null) {
            source = responseBody.source()
        }
        if (source != null) {
            // Buffers the entire response body in memory, so a large download is fully loaded here
            // before this method returns.
            source.request(java.lang.Long.MAX_VALUE)
        }
        val contentType = responseBody?.contentType()
        // Without a content type, responseStr stays empty even when the body has bytes.
        if (contentType != null) {
            val charset = contentType.charset(StandardCharsets.UTF_8)
            if (charset != null && source != null) {
                // Reading a clone leaves the source's own buffer intact for whoever consumes the
                // response next.
                responseStr = source.buffer.clone().readString(charset)
            }
        }

        val ms = System.currentTimeMillis() - start

        // 响应内容过长时截断
        if (responseStr.length > MAX_DATA_LOG_LENGTH) {
            // Inside this branch the length already exceeds the cap, so keepLength is always
            // MAX_DATA_LOG_LENGTH. For example, 2500 characters keep the first 2000, followed by
            // "...[TRUNCATED 500 bytes]".
            val keepLength =
                if (MAX_DATA_LOG_LENGTH <= responseStr.length) MAX_DATA_LOG_LENGTH else responseStr.length
            responseStr =
                responseStr.substring(0, keepLength) + "...[TRUNCATED " + (responseStr.length - MAX_DATA_LOG_LENGTH) + " bytes]"
        }

        // trimIndent drops the blank first and last lines and removes the common four-space
        // indent, so each framed line starts at column zero.
        LogUtil.logLong(
            "tagHttp",
            ("\n    \u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550HTTP<${request.method}>\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n    \u2551url\uff1a$url" +
                    "\n    \u2551headers\uff1a$headerText" +
                    "\n    \u2551param\uff1a${param ?: "null"}" +
                    "\n    \u2551ms\uff1a${ms}ms" +
                    "\n    \u2551data\uff1a$responseStr" +
                    "\n    \u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n        ").trimIndent()
        )

        // The original response object is returned, and its body has only been buffered and
        // cloned, never consumed.
        return response
    }
}
