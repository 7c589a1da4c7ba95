package com.baidu.mobads.sdk.internal;

/**
 * The expression engine's own message helper (not Baidu SDK code).
 */
public class A {

    /**
     * The runtime class name of value followed by msg; a null value gives "null".
     */
    public static String m(String msg, Object value) {
        return (value == null ? "null" : value.getClass().getName()).concat(msg);
    }
}
