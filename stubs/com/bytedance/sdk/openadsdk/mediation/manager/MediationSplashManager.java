// Stand-in for the Pangle/CSJ ad SDK's splash mediation manager
// (com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager): destroy releases its ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationSplashManager {
    private final Runnable release;

    public MediationSplashManager(Runnable release) {
        this.release = release;
    }

    public void destroy() {
        release.run();
    }
}
