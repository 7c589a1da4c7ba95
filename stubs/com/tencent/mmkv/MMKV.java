// Stand-in for MMKV (com.tencent.mmkv), whose native library does not load on a desktop JVM: the
// default store kept in SharedPreferences. The app calls it under the library's shrunk names:
// g = defaultMMKV; f/c/b/d/a = decode String/Int/Float/Long/Boolean; k/i/h/j/l = encode
// String/Int/Float/Long/Boolean (the Int, Float and Long forms take the value first).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private static final MMKV defaultMMKV = new MMKV();

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext();
        return context.getFilesDir() + "/mmkv";
    }

    public static MMKV g() {
        if (context == null) throw new IllegalStateException("MMKV.initialize has not been called");
        return defaultMMKV;
    }

    // Looked up on each call, so the store follows the context of the latest initialize.
    private SharedPreferences prefs() {
        return context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
    }

    public String f(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public String decodeString(String key) {
        return f(key, null);
    }

    public int c(int defaultValue, String key) {
        return prefs().getInt(key, defaultValue);
    }

    public float b(float defaultValue, String key) {
        return prefs().getFloat(key, defaultValue);
    }

    public long d(long defaultValue, String key) {
        return prefs().getLong(key, defaultValue);
    }

    public boolean a(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public boolean k(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public MMKV putString(String key, String value) {
        k(key, value);
        return this;
    }

    public boolean i(int value, String key) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean h(float value, String key) {
        return prefs().edit().putFloat(key, value).commit();
    }

    public boolean j(long value, String key) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean l(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }
}
