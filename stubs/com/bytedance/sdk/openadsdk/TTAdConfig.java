// Stand-in for the Pangle/CSJ ad SDK's init config (com.bytedance.sdk.openadsdk.TTAdConfig):
// holds the values the app sets.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final String appId;
    final boolean useMediation;
    final boolean supportMultiProcess;

    TTAdConfig(Builder builder) {
        appId = builder.appId;
        useMediation = builder.useMediation;
        supportMultiProcess = builder.supportMultiProcess;
    }

    public static final class Builder {
        private String appId;
        private boolean useMediation;
        private boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
