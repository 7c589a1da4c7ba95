// Stand-in for the Toaster library (com.hjq.toast): ToastUtil reads its shared state under the
// library's shrunk names (a = application context, b = strategy that shows a toast, c = style,
// d = interceptor, e = debug mode). init keeps the context and a strategy that shows a real
// Android Toast on the main looper.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hjq.toast.config.IToastInterceptor;
import com.hjq.toast.config.IToastStrategy;

public final class Toaster {
    public static Context a;
    public static IToastStrategy b;
    public static Object c;
    public static IToastInterceptor d;
    public static Boolean e;

    public static void init(Application application) {
        a = application;
        b = params -> {
            if (params.e != null && params.e.a(params)) return;
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(a, params.a, params.b == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
        };
    }
}
