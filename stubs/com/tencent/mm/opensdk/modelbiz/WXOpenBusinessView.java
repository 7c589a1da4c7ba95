// Stand-in for the WeChat open SDK's WXOpenBusinessView: opens a WeChat business view (such as
// the merchant transfer) named by businessType, with query as its arguments.
package com.tencent.mm.opensdk.modelbiz;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXOpenBusinessView {
    public static final int TYPE = 26;

    public static class Req extends BaseReq {
        public String businessType;
        public String query;

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("businessType", businessType);
            bundle.putString("query", query);
        }
    }
}
