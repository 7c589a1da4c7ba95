// Stand-in for the Toaster library's interceptor type (shrunk name a = intercept): returns true
// to stop the toast from showing.
package com.hjq.toast.config;

import com.hjq.toast.ToastParams;

public interface IToastInterceptor {
    boolean a(ToastParams params);
}
