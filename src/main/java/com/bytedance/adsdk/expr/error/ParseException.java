package com.bytedance.adsdk.expr.error;

/**
 * Malformed expression text. It is an IllegalArgumentException, like the other parse errors
 * that the rules and ExpressionBuilder throw.
 */
public class ParseException extends IllegalArgumentException {

    public ParseException(String message) {
        super(message);
    }
}
