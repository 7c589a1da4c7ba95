package com.baidu.mobads.sdk.internal;

/**
 * The expression engine's own message helper (not Baidu SDK code).
 */
public class EngineMessages {

    /**
     * The runtime class name of value followed by msg; a null value gives "null".
     */
    public static String withTypeName(String msg, Object value) {
        return (value == null ? "null" : value.getClass().getName()).concat(msg);
    }
}
