// Stand-in for the Toaster library's ToastParams, under the shrunk field names ToastUtil uses:
// a = text, b = duration (0 short, 1 long, -1 unset), c = style, d = strategy, e = interceptor.
package com.hjq.toast;

import com.hjq.toast.config.IToastInterceptor;
import com.hjq.toast.config.IToastStrategy;

public class ToastParams {
    public String a;
    public int b;
    public Object c;
    public IToastStrategy d;
    public IToastInterceptor e;
}
