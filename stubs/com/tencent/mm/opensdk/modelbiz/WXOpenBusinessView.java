// Stand-in for the WeChat open SDK's WXOpenBusinessView: opens a WeChat business view (such as
// the merchant transfer) named by businessType, with query as its arguments; the answer carries the
// view's result as JSON in extMsg.
package com.tencent.mm.opensdk.modelbiz;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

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

    public static class Resp extends BaseResp {
        public String businessType;
        public String extMsg;

        public Resp() {
        }

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("businessType", businessType);
            bundle.putString("extMsg", extMsg);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            businessType = bundle.getString("businessType");
            extMsg = bundle.getString("extMsg");
        }
    }
}
