// Stand-in for the Toaster library's strategy type (shrunk name a = show the toast).
package com.hjq.toast.config;

import com.hjq.toast.ToastParams;

public interface IToastStrategy {
    void a(ToastParams params);
}
