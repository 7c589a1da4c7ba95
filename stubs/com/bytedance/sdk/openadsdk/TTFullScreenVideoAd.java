// Stand-in for the Pangle/CSJ ad SDK's full-screen (interstitial) video
// (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd): plays through StandInVideoDialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        FullScreenVideoAdInteractionListener l = listener;
        // Nothing here calls onAdVideoBarClick, which the SDK calls when the video's bar is
        // tapped.
        StandInVideoDialog.play(activity, "Video ad", new StandInVideoDialog.Events() {
            @Override
            public void onShow() {
                if (l != null) l.onAdShow();
            }

            @Override
            public void onComplete() {
                if (l != null) l.onVideoComplete();
            }

            @Override
            public void onSkipped() {
                if (l != null) l.onSkippedVideo();
            }

            @Override
            public void onClose() {
                if (l != null) l.onAdClose();
            }
        });
    }
}
