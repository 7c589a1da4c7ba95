// Stand-in for the Pangle/CSJ ad SDK's feed (express) ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd):
// renders a plain labelled view; destroy releases it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    private View expressAdView;
    private ExpressAdInteractionListener listener;
    private final float width;
    private final float height;

    TTNativeExpressAd(Context context, float width, float height) {
        this.width = width;
        this.height = height;
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.rgb(0xE8, 0xE8, 0xE8));
        float density = context.getResources().getDisplayMetrics().density;
        view.setMinimumHeight(Math.round((height > 0 ? height : 60) * density));
        expressAdView = view;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** Null once the ad is destroyed. */
    public View getExpressAdView() {
        return expressAdView;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports the result on the main looper. */
    public void render() {
        // Rendering fails here only after destroy, and onAdShow and onAdClicked are never called,
        // unlike the SDK, which reports impressions and taps through them.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (expressAdView == null) {
                listener.onRenderFail(null, "the ad is destroyed", -1);
            } else {
                listener.onRenderSuccess(expressAdView, width, height);
            }
        });
    }

    /** Takes the view off its parent and drops it and the listener. */
    public void destroy() {
        if (expressAdView != null && expressAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
        }
        expressAdView = null;
        listener = null;
    }
}
