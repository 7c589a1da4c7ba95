// Stand-in for the Pangle/CSJ ad SDK's reward video (com.bytedance.sdk.openadsdk.TTRewardVideoAd):
// plays through StandInVideoDialog and reports show, then, when the video has played to its
// end, the reward with a fresh transId and the close; closed early it reports skip and close only.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.UUID;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        StandInVideoDialog.play(activity, "Reward video", new StandInVideoDialog.Events() {
            @Override
            public void onShow() {
                if (l != null) l.onAdShow();
            }

            @Override
            public void onComplete() {
                if (l == null) return;
                l.onVideoComplete();
                Bundle extra = new Bundle();
                extra.putString("transId", UUID.randomUUID().toString().replace("-", ""));
                l.onRewardArrived(true, 0, extra);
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
