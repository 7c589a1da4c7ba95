package com.bytedance.apm.core.util;

import android.content.Context;

import java.lang.reflect.Field;

public class BuildConfigReader {

    public static Field versionNameField;

    public static Field versionCodeField;

    /**
     * The app's <package>.BuildConfig class, or null when it has none.
     */
    public static Class getBuildConfigClass(Context context) {
        try {
            return Class.forName(context.getPackageName() + ".BuildConfig");
        } catch (Throwable e) {
            return null;
        }
    }
}
