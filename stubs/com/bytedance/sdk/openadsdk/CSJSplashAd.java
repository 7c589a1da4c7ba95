// Stand-in for the Pangle/CSJ ad SDK's splash ad (com.bytedance.sdk.openadsdk.CSJSplashAd): a
// plain labelled view that reports show once it is on screen and closes itself after
// SPLASH_MS (closeType 1); its mediation manager's destroy releases it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {
    static final long SPLASH_MS = 3000;

    private View splashView;
    private SplashAdListener listener;
    private final Runnable close = () -> {
        if (listener != null) listener.onSplashAdClose(this, 1);
    };
    private final MediationSplashManager mediationManager = new MediationSplashManager(this::release);

    CSJSplashAd(Context context) {
        TextView view = new TextView(context);
        view.setText("Splash ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x33, 0x55, 0x99));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A fixed label stands in for the ad creative the SDK renders, and nothing here calls
        // onSplashAdClick, which the SDK calls when the ad is tapped.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                v.postDelayed(close, SPLASH_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(close);
            }
        });
        splashView = view;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** Null once the ad is released. */
    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationSplashManager getMediationManager() {
        return mediationManager;
    }

    private void release() {
        if (splashView != null) {
            splashView.removeCallbacks(close);
            if (splashView.getParent() instanceof ViewGroup) {
                ((ViewGroup) splashView.getParent()).removeView(splashView);
            }
        }
        splashView = null;
        listener = null;
    }
}
