// Stand-in for the WeChat open SDK's IWXAPI implementation. The WeChat app is the package
// com.tencent.mm: its versionCode stands for the API level it supports, and a request is handed
// to it as an Intent carrying the request's fields. Runs and tests play the WeChat app.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;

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
}
