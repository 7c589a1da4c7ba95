// Stand-in for the WeChat open SDK's IWXAPI: the app's handle on the WeChat app.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** The API level the installed WeChat app supports; 0 when it is not installed. */
    int getWXAppSupportAPI();

    boolean isWXAppInstalled();

    /** Hands the request to the WeChat app; false when it is not installed. */
    boolean sendReq(BaseReq req);

    /**
     * Reads the WeChat app's answer from the Intent it started the entry activity with and hands
     * it to the handler; false when the Intent carries no answer this stand-in knows.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
