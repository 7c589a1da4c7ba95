package com.bytedance.adsdk.ugeno.util;

public class ParseUtils {

    /**
     * The int that value spells, or defaultValue when it is null or not a number.
     */
    public static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
