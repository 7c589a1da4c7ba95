/*
 * Shows a short text message as a toast drawn as a rounded, semi-transparent dark panel near the
 * bottom of the screen, with sizes converted from dp to pixels through the display density.
 */
package com.bytedance.sdk.motion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.SoftReference;

public class ToastUtils {

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, which becomes 28.
        return (int) (dp * density + 0.5F);
    }

    public static void showToast(Context context, String msg) {
        int heightDp = dpToPx(context, 40);
        // The toast is built on the application context, while its custom views below use the
        // passed context.
        SoftReference<Toast> softToast = new SoftReference<>(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT));
        Toast toast = softToast.get();
        if (toast != null) {
            toast.setDuration(Toast.LENGTH_SHORT);
            // The toast sits 40 dp above the bottom edge, centred horizontally.
            toast.setGravity(Gravity.BOTTOM, 0, heightDp);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(dpToPx(context, 10));
            // The leading CC byte of the colour string is read as alpha, so the panel is partly
            // transparent.
            drawable.setColor(Color.parseColor("#CC161823"));
            LinearLayout toastView = new LinearLayout(context);
            toastView.setBackground(drawable);
            toastView.setOrientation(LinearLayout.VERTICAL);
            toastView.setPadding(dpToPx(context, 20), dpToPx(context, 12), dpToPx(context, 20), dpToPx(context, 12));
            TextView textView = new TextView(context);
            textView.setTextColor(Color.WHITE);
            textView.setText(msg);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            toastView.addView(textView);
            toast.setView(toastView);
            toast.show();
        } else {
            // If no toast is available, the message is only written to the log.
            Log.i("TToast", "toast msg: " + msg);
        }
    }

}
