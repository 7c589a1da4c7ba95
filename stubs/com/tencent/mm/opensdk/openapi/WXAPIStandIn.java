// Stand-in for the WeChat open SDK's IWXAPI implementation. The WeChat app is the package
// com.tencent.mm: its versionCode stands for the API level it supports, and a request is handed
// to it as an Intent carrying the request's fields. Runs and tests play the WeChat app: its answer
// is an Intent to the app's WXEntryActivity carrying the response's fields (BaseResp.toBundle).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

class WXAPIStandIn implements IWXAPI {
    static final String WECHAT_PACKAGE = "com.tencent.mm";
    final Context context;
    final String appId;

    WXAPIStandIn(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    @Override
    public int getWXAppSupportAPI() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean isWXAppInstalled() {
        return getWXAppSupportAPI() != 0;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (getWXAppSupportAPI() == 0) return false;
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        bundle.putString("appId", appId);
        bundle.putString("callerPackage", context.getPackageName());
        context.startActivity(new Intent().setPackage(WECHAT_PACKAGE).putExtras(bundle)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey("errCode")) return false;
        switch (extras.getInt("type")) {
            case SendAuth.TYPE:
                handler.onResp(new SendAuth.Resp(extras));
                return true;
            case WXOpenBusinessView.TYPE:
                handler.onResp(new WXOpenBusinessView.Resp(extras));
                return true;
            default:
                return false;
        }
    }
}
