package com.bytedance.sdk.openadsdk.res.layout.helper

import android.content.Context
import android.widget.RelativeLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.czhj.sdk.logger.SigmobLog
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo
import com.mbridge.msdk.c.g
import com.mbridge.msdk.c.h
import com.mbridge.msdk.foundation.controller.c
import com.mbridge.msdk.foundation.same.c.b
import com.mbridge.msdk.foundation.tools.ag
import com.mbridge.msdk.foundation.tools.al
import com.tencent.mm.opensdk.utils.Log
import com.umeng.commonsdk.debug.UMLogUtils

import java.io.File

import kotlin.jvm.internal.FunctionBase

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 辅助工具类，提供复用代码片段
 */
object UiHelper {

    /**
     * 以 SDK 的上下文调用 al.a 换算数值
     */
    fun Float.dipToPx(): Int {
        val context = c.p().c()
        return al.a(context, this)
    }

    /**
     * 通过JSONObject获取int值
     * @param defaultValue 默认值字符串
     * @param intKey key
     * @param jsonObject 对象
     */
    fun optIntOrDefault(defaultValue: String, intKey: String, jsonObject: JSONObject): Int {
        // defaultValue is parsed before the lookup, so a non-numeric default throws
        // NumberFormatException even when intKey is present.
        return jsonObject.optInt(intKey, defaultValue.toInt())
    }

    /**
     * 创建RelativeLayout对象并设置id
     * @param context 上下文
     * @param viewId id
     */
    fun createRelativeLayout(context: Context, viewId: Int): RelativeLayout {
        return RelativeLayout(context).apply {
            id = viewId // 设置 id
        }
    }

    /**
     * 设置圆角背景，color 为打包后的颜色值
     */
    fun Float.backgroundWithRoundedCorners(modifier: Modifier, color: Long): Modifier {
        // The Long is taken as an already packed Color value, not a plain ARGB int: an sRGB colour
        // keeps its ARGB in the upper 32 bits. The receiver is the corner radius in dp.
        return modifier.background(Color(color.toULong()), RoundedCornerShape(this.dp))
    }

    /**
     * 圆角卡片背景：roundedBackground(20f, modifier, WhiteColor.value.toLong()) 或 roundedBackground(20, modifier, WhiteColor)
     */
    fun roundedBackground(radius: Float, modifier: Modifier, color: Long): Modifier =
        radius.backgroundWithRoundedCorners(modifier, color)

    fun roundedBackground(radius: Int, modifier: Modifier, color: Color): Modifier =
        roundedBackground(radius.toFloat(), modifier, color.value.toLong())

    /**
     * 对象链式调用
     * @receiver 状态码
     * @return 返回 SplashMonitorInfo 对象
     */
    fun Int.createSplashMonitorInfo(): SplashMonitorInfo {
        return SplashMonitorInfo().setStatus(this)
    }

    /**
     * 以 c.p().k() 的结果调用 h.b 获取 g
     * @param settings h 对象
     */
    fun getSettingsManager(settings: h): g {
        val context = c.p().k()
        return settings.b(context)
    }

    /**
     * 以 SDK 的上下文获取 b 对象
     */
    fun getAppContextInstance(): b {
        val context = c.p().c()
        return b.a(context)
    }

    /**
     * 字符串拼接
     * @param file 对象
     * @param prefix 头部字符串
     * @param suffix 尾部字符串
     * @return 返回拼接后的字符串
     */
    fun File.buildFilePath(prefix: String, suffix: String): String {
        // The File is appended through its toString, so "a" + File("/x") + "b" gives "a/xb".
        return StringBuilder(prefix).append(this).append(suffix).toString()
    }

    /**
     * 字符串拼接
     * @param url 对象
     * @param stringBuffer  stringBuffer 对象
     * @return 返回拼接后的字符串
     */
    fun appendUrlLog(url: String, stringBuffer: StringBuilder): String {
        return stringBuffer.append(UMLogUtils.makeUrl(url)).toString()
    }

    /**
     * StringBuilder 的 append 操作，并进行替换操作
     * @return 返回拼接并替换后的字符串
     */
    fun StringBuilder.replaceAndAppend(
        start: Int, end: Int, str: String,
        char: Char
    ): String {
        // replace changes the receiver before the append, so the caller's builder is altered as
        // well as the returned string.
        return this.replace(start, end, str).append(char).toString()
    }

    /**
     * 使用两个 StringBuilder 对象进行 append 操作，并初始化另一个 StringBuilder
     * @param toAppend       需要拼接的其它字符串
     * @param stringBuilderHolder 用于拼接的另一个 StringBuilder 对象
     * @param first          新 StringBuilder 的初始内容
     * @return 返回以 first 初始化的新 StringBuilder 对象
     */
    fun StringBuilder.appendAndCreateBuilder(
        toAppend: String,
        stringBuilderHolder: StringBuilder,
        first: String
    ): StringBuilder {
        // Both the receiver and stringBuilderHolder are changed in place. The returned builder is
        // a separate object that starts from first.
        this.append(toAppend)
       stringBuilderHolder.append(this.toString())
        return StringBuilder(first)
    }

    /**
     * 检查实现方法的参数数量是否正确。
     * 根据 `Function` 实现的参数数量（`arity`）判断是否符合期望的数量。
     * 如果数量不匹配，将抛出 `IllegalStateException`；
     * 如果一致，则返回 `UnsupportedOperationException`。
     *
     * @param expectedArity 期望的参数数量
     * @throws IllegalStateException 如果参数数量不匹配
     */
    fun FunctionBase<*>.arityError(expectedArity: Int): UnsupportedOperationException {
        // On a match the exception is returned rather than thrown, so throwing it is left to the
        // caller.
        if (this.arity == expectedArity) {
            return UnsupportedOperationException()
        }
        throw IllegalStateException("Wrong function arity, expected: $expectedArity, actual: ${this.arity}")
    }

    /**
     * 写入键值对并放入数组
     * @param appKey: 用于 JSON 中的键名
     * @param defValue: 对应的值
     * @param array: 用来存放 JSONObject 的 JSONArray
     * @return JSONObject
     */
    @Throws(JSONException::class)
    fun JSONObject.putJsonPair(
        appKey: String,
        defValue: String,
        array: JSONArray
    ): JSONObject {
        // put returns this same object, so the receiver itself goes into array, and later changes
        // to it still show there. The fresh JSONObject returned is meant for the next pair.
        val currentPair = this.put(appKey, defValue)
        array.put(currentPair)

        // 返回一个新的 JSONObject
        return JSONObject()
    }

    /**
     * 添加一个可调整大小的空白区域
     *
     * @param height 区域的高度，以 Dp为单位
     * @param modifier 可选的 Modifier 用于自定义布局
     */
    @Composable
    fun addSpacer(
        height: Float,
        modifier: Modifier = Modifier
    ) {
        Spacer(modifier = modifier.height(height.dp))
    }

    /**
     * 使用字符串进行拼接并记录日志
     * @param templateLog 原始字符串
     * @param tag         日志标签
     */
    fun Int.logInfoWithCode(templateLog: String, tag: String) {
        ag.a(
            tag,
            StringBuilder(templateLog).append(this).toString()
        )
    }

    /**
     * 构建并记录十六进制格式的日志
     * @param tag: 日志标签
     * @param log: 日志内容
     */
    fun Int.logHex(tag: String, log: StringBuilder) {
        // log is changed in place. The hex has no prefix or padding: 255 appends "ff" and -1
        // appends "ffffffff".
        log.append(Integer.toHexString(this))
        com.kwad.sdk.core.d.c.d(tag, log.toString())
    }

    /**
     * 输出日志并包含异常信息
     * @param message: 日志消息信息
     * @param tag: 日志标签
     */
    fun Exception.logErrorWithMessage(message: StringBuilder, tag: String) {
        // A null exception message is appended as the text "null".
        message.append(this.message)
        Log.e(tag, message.toString())
    }

    /**
     * 输出日志
     * @param template: 日志消息
     * @param tag: 日志标签
     * @param exception: 异常
     */
    fun logException(template: String, tag: String, exception: Exception) {
        // The exception is turned into text with toString, which gives its class name and message
        // but no stack trace.
        android.util.Log.e(tag, "$template$exception")
    }

    /**
     * 输出信息日志
     * @param fmt 日志格式
     * @param text 日志文本
     * @param tag 日志标签
     */
    fun logInfo(fmt: String, text: String, tag: String) {
        ag.b(tag, "$fmt$text")
    }

    /**
     * 输出信息日志
     * @param fmt 日志格式
     * @param tag 日志标签
     * @param exception 异常
     */
    fun logThrowableInfo(
        fmt: String,
        tag: String,
        exception: Throwable
    ) {
        ag.b(tag, "$fmt$exception")
    }

    /**
     * 输出信息日志
     * @param prefix 前缀
     * @param tag 日志标签
     * @param value 要打印的值
     */
    fun logDebug(prefix: String, tag: String, value: Boolean) {
        com.kwad.sdk.core.d.c.d(tag, "$prefix$value")
    }

    /**
     * 拼接消息并交给 target
     * @param prefix 前缀
     * @param options 选项对象
     * @param suffix 后缀
     * @param target 接收消息的对象
     */
    fun dispatchMessage(prefix: String, options: JSONObject, suffix: String, target: com.sigmob.sdk.mraid2.c) {
        target.a("$prefix$options$suffix")
    }

    /**
     * 处理异常日志信息
     *
     * @param message 消息
     */
    fun Throwable.logSigmobError(message: StringBuilder) {
        // message is changed in place, and a null message becomes "null".
        message.append(this.message)
        SigmobLog.e(message.toString())
    }

    /**
     * 处理异常日志输出
     *
     * @param origin 原始异常
     * @param message 消息
     * @param tag 标签
     */
    fun logThrowable(origin: Throwable, message: StringBuilder, tag: String) {
        // origin's message is appended to the caller's builder, which is changed in place.
        message.append(origin.message)
        ag.a(tag, message.toString())
    }

    /**
     * 通用的打印日志
     * @param fmt 格式化字符串
     * @param text 文本内容
     * @param tag 目标标签
     */
    fun logMessage(fmt: String, text: String, tag: String) {
        ag.a(tag, "$fmt$text")
    }

    /**
     * 通用的错误日志记录
     * @param fmt 格式化字符串
     * @param tag 目标标签
     * @param exception 错误内容
     */
    fun logThrowableError(fmt: String, tag: String, exception: Throwable) {
        android.util.Log.e(tag, "$fmt$exception")
    }

}
