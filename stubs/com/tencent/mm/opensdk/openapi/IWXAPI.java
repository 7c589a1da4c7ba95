// Stand-in for the WeChat open SDK's IWXAPI: the app's handle on the WeChat app.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** The API level the installed WeChat app supports; 0 when it is not installed. */
    int getWXAppSupportAPI();

    /** Hands the request to the WeChat app; false when it is not installed. */
    boolean sendReq(BaseReq req);
}
