/*
 * Shows a toast through Toaster by filling a fresh ToastParams from Toaster's static defaults and
 * then handing it to toastParams.d. Null or empty text does nothing, but Toaster.a must be set
 * first or IllegalStateException is thrown. In debug mode the text is also logged with its
 * caller's position.
 */
package com.privador.stargame.core.util.toast;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.hjq.toast.ToastLogInterceptor;
import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.hjq.toast.config.IToastInterceptor;

import java.lang.reflect.Modifier;

public class ToastUtil {
    public static void showToast(String msg) {
        ToastParams toastParams = new ToastParams();
        // -1 marks b as unset, so the length rule further down chooses its value.
        toastParams.b = -1;
        toastParams.a = msg;
        // This check comes before the empty-text test, so even an empty message throws while
        // Toaster.a is unset.
        if (Toaster.a == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        if (msg != null && msg.length() != 0) {
            if (toastParams.d == null) {
                toastParams.d = Toaster.b;
            }
            if (toastParams.e == null) {
                // Toaster.d is created lazily once and then shared by every later toast.
                if (Toaster.d == null) {
                    Toaster.d = new ToastLogInterceptor();
                }
                toastParams.e = Toaster.d;
            }
            if (toastParams.c == null) {
                toastParams.c = Toaster.c;
            }
            String text = toastParams.a;
            // A null Toaster.e is filled in once below and then reused by all later calls.
            Boolean debugMode = Toaster.e;
            if (debugMode == null) {
                Context context = Toaster.a;
                if (context == null) {
                    throw new IllegalStateException("Toaster has not been initialized");
                }
                // Debug mode follows the app's debuggable flag
                Toaster.e = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }
            if (Toaster.e) {
                // Log the text together with the first calling source line outside the toast framework
                for (StackTraceElement element : new Throwable().getStackTrace()) {
                    int lineNumber = element.getLineNumber();
                    if (lineNumber > 0) {
                        String className = element.getClassName();
                        try {
                            Class<?> callerClass = Class.forName(className);
                            // Interceptors, Toaster, this class, interfaces and abstract classes
                            // are passed over, so the logged frame is the first concrete class
                            // that asked for the toast.
                            if (!IToastInterceptor.class.isAssignableFrom(callerClass) && !Toaster.class.equals(callerClass)
                                    && !ToastUtil.class.equals(callerClass)
                                    && !callerClass.isInterface()
                                    && !Modifier.isAbstract(callerClass.getModifiers())) {
                                Log.i("Toaster", "(" + element.getFileName() + ":" + lineNumber + ") " + text);
                                break;
                            }
                        } catch (ClassNotFoundException e) {
                            // A class that cannot be loaded is printed and skipped, and the scan
                            // moves on to the next frame.
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (toastParams.b == -1) {
                // For example, a 21-character text gives 1 and a 20-character one gives 0.
                toastParams.b = toastParams.a.length() > 20 ? 1 : 0;
            }
            toastParams.d.a(toastParams);
        }
    }
}
