/*
 * Contract for reporting a WeChat request's outcome as success data or an error.
 */
package com.privador.stargame.feature.common.wechat

interface IWechatCallback {
    //成功
    fun onSuccess(data: Any?)

    //失败
    fun onError(code: Int, msg: String)
}
