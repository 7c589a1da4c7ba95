// Stand-in for the Toaster library's ToastLogInterceptor: logs each toast's text and lets it show.
package com.hjq.toast;

import android.util.Log;

import com.hjq.toast.config.IToastInterceptor;

public class ToastLogInterceptor implements IToastInterceptor {
    @Override
    public boolean a(ToastParams params) {
        Log.i("Toaster", String.valueOf(params.a));
        return false;
    }
}
