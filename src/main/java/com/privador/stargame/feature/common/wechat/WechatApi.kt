/*
 * Starts WeChat's merchant-transfer business view. The caller's callback is stored in a shared
 * field, then a query string is built and sent through api. If the installed WeChat reports an API
 * level below the fixed threshold, a version-too-low toast is shown instead. api must be assigned
 * before any request, since reading an unset lateinit throws.
 */
package com.privador.stargame.feature.common.wechat

import com.privador.stargame.app.StarApp
import com.privador.stargame.core.util.log.LogUtil
import com.privador.stargame.core.util.toast.ToastUtil
import com.privador.stargame.tools.environment.EnvironmentInstance
import com.jalnebex.APP.R
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.net.URLEncoder

object WechatApi {
    lateinit var api: IWXAPI
    /**
     * Replaced on every request, even when the version check fails, so only the latest caller's
     * callback is held.
     */
    var callback: IWechatCallback? = null
    fun requestMerchantTransfer(packageInfo: String, mchId: String, callBack: IWechatCallback?) {
        callback = callBack
        if (api.wxAppSupportAPI >= 0x25020500) {
            // 环境实例须已初始化
            EnvironmentInstance.current
            // Each value is URL-encoded so an & or = inside mchId or packageInfo cannot break the
            // key=value pairs.
            val query = "mchId=${URLEncoder.encode(mchId, "UTF-8")}&appId=${URLEncoder.encode("YOUR_WECHAT_APP_ID", "UTF-8")}&package=${URLEncoder.encode(packageInfo, "UTF-8")}"
            LogUtil.d("Tag Wechat", query)
            val req = WXOpenBusinessView.Req()
            req.businessType = "requestMerchantTransfer"
            req.query = query
            api.sendReq(req)
        } else ToastUtil.showToast(StarApp.appContext.getString(R.string.withdraw_wechat_version_low))
    }
}
