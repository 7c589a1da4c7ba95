/*
 * Holds two empty nested classes, the subclass marked for API level 19.
 */
package com.bytedance.crash.util;

import android.annotation.TargetApi;

public class CompatClasses19 {
    @TargetApi(value= 19)
    public static class Api19Compat extends CompatBase19{
    }

    public static class CompatBase19{   }
}
