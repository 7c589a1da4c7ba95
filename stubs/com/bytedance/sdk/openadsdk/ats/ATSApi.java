// Stand-in for the Pangle ad SDK's ATSApi annotation, which names an interface the SDK offers.
package com.bytedance.sdk.openadsdk.ats;

public @interface ATSApi {

    String value();
}
