// Part of the Pangle/CSJ ad SDK stand-in: plays a reward or full-screen video as a plain dialog
// over the activity. It reports show at once; after VIDEO_MS it reports completion and closes.
// Cancelling it earlier (back) reports a skip and the close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

final class StandInVideoDialog {
    static final long VIDEO_MS = 2000;

    interface Events {
        void onShow();

        void onComplete();

        void onSkipped();

        void onClose();
    }

    private StandInVideoDialog() {
    }

    static void play(Activity activity, String label, Events events) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        dialog.setContentView(view);
        Handler main = new Handler(Looper.getMainLooper());
        Runnable complete = () -> {
            if (!dialog.isShowing()) return;
            dialog.setOnCancelListener(null);
            events.onComplete();
            dialog.dismiss();
            events.onClose();
        };
        dialog.setOnCancelListener(d -> {
            main.removeCallbacks(complete);
            events.onSkipped();
            events.onClose();
        });
        dialog.show();
        events.onShow();
        main.postDelayed(complete, VIDEO_MS);
    }
}
