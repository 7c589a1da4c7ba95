/*
 * Holds two empty nested classes, the subclass marked for API level 16.
 */
package com.bytedance.crash.util;

import android.annotation.TargetApi;

public class CompatClasses16 {
    @TargetApi(value= 16)
    public static class Api16Compat extends CompatBase16{
    }

    public static class CompatBase16{   }
}
