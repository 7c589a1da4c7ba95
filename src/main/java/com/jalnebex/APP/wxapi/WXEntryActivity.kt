/*
 * Receives WeChat SDK callbacks. onCreate hands the launching intent to the shared WechatApi.api,
 * which then calls onReq or onResp on this activity. onResp turns a login response or a
 * business-view response into a call on the shared WechatApi.callback. That callback may be null,
 * in which case nothing is reported. Every response ends in finish(), so the activity lives for a
 * single callback.
 */
package com.jalnebex.APP.wxapi

import android.app.Activity
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privador.stargame.core.util.StrResUtil
import com.privador.stargame.core.util.log.LogUtil
import com.privador.stargame.feature.common.wechat.WechatApi
import com.jalnebex.APP.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

// 用于接收微信回调
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    // 创建Activity时调用
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged before the intent is handed off, so a launch shows up in the log even if no
        // response follows.
        LogUtil.log("LoginTag", "onCreate()")

        // 从启动该Activity的Intent中获取信息
        // 将Intent传递给IWXAPI的handleIntent方法处理
        WechatApi.api.handleIntent(intent, this)
    }

    // 记录来自微信的请求
    override fun onReq(req: BaseReq?) {
        // Requests are only logged; no callback runs and the activity is not finished here.
        LogUtil.log("LoginTag", "onReq: $req")
    }

    // 处理来自微信的响应，包括登录结果和业务视图结果
    override fun onResp(resp: BaseResp) {
        // Logged before any branch, so every response leaves a trace with its error code,
        // including types neither branch handles.
        LogUtil.log("LoginTag", "onResp: errorCode = ${resp.errCode}, errorMsg = ${resp.errStr}, transaction = ${resp.transaction}")

        // Responses of any other type skip both branches and only reach finish().
        if (resp is SendAuth.Resp) {
            // 处理登录回调
            when (resp.errCode) {
                // Cancel is matched first. Any code other than cancel or ERR_OK falls to the else
                // branch with the generic login-failure string.
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    // 用户取消登录
                    WechatApi.callback?.onError(resp.errCode, StrResUtil.getString(R.string.wechat_cancel))
                }
                BaseResp.ErrCode.ERR_OK -> {
                    // 登录成功，处理code
                    val code = resp.code
                    LogUtil.log("LoginTag", "SendAuth.Resp: code = $code")
                    // The same onSuccess is called with the number 0 in the business-view branch
                    // below.
                    WechatApi.callback?.onSuccess(code!!)
                }
                else -> {
                    // 其他错误处理
                    WechatApi.callback?.onError(resp.errCode, StrResUtil.getString(R.string.wechat_login_failure))
                }
            }
        } else if (resp is WXOpenBusinessView.Resp) {
            // 处理业务视图回调
            val jsonExt = resp.extMsg
            // Uses a different log tag from the login path, so filtering on LoginTag hides
            // business-view results.
            LogUtil.log("Tag Wechat", "WXOpenBusinessView.Resp: jsonExt = $jsonExt, res = ${resp.errStr}")

            // 解析扩展消息
            val result = Gson().fromJson(jsonExt, object : TypeToken<Map<String, Any>>() {}.type) as Map<*, *>?
            // Both cancel and fail report ERR_USER_CANCEL, so only the message tells them apart. A
            // missing extMsg, or a missing or unknown result, calls no callback. The activity still finishes, so it
            // never stays open after a response.
            when (result?.get("result")) {
                "success" -> {
                    // 操作成功
                    WechatApi.callback?.onSuccess(0)
                }
                "cancel" -> {
                    // 用户取消操作
                    WechatApi.callback?.onError(BaseResp.ErrCode.ERR_USER_CANCEL, StrResUtil.getString(R.string.withdraw_wechat_cancel))
                }
                "fail" -> {
                    // 操作失败
                    WechatApi.callback?.onError(BaseResp.ErrCode.ERR_USER_CANCEL, StrResUtil.getString(R.string.withdraw_wechat_failure))
                }
            }
        }

        // 完成处理，关闭Activity
        finish()
    }
}
