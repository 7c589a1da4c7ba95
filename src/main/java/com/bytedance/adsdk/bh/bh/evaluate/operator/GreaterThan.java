/*
 * Compares a left value with a right Number using >, picking a primitive comparison from the
 * runtime types of both sides. greaterThan accepts Integer, Short, Byte, Long, Float or Double on
 * the left, or a String that Float.parseFloat can read, and sends Float and parsed String values
 * through greaterThanFloat. The right side must be one of those six boxed types, or
 * UnsupportedOperationException is thrown. Mixed types follow Java's numeric promotion, so
 * comparing an int or long against a float can lose precision.
 */
package com.bytedance.adsdk.bh.bh.evaluate.operator;

import com.baidu.mobads.sdk.internal.EngineMessages;

public class GreaterThan {


    /**
     * The right side decides the promotion: an int or long operand is converted to float, and a
     * double operand widens the left to double. For example, 16777216f > 16777217 is false,
     * because the int converts to the float 16777216.
     */
    public static Boolean greaterThanFloat(float left, Number right) {
        if (right instanceof Integer || right instanceof Short|| right instanceof Byte) {
            return left > right.intValue();
        } else if (right instanceof Long) {
            return left > right.longValue();
        } else if (right instanceof Float) {
            return left > right.floatValue();
        } else if (right instanceof Double) {
            // Widening keeps the float's rounding error visible: 0.1f > 0.1 is true, since 0.1f as
            // a double is slightly above 0.1.
            return left > right.doubleValue();
        } else {
            throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
        }
    }


    /**
     * The left side may be a boxed number or a String parsed as float. For example "3.5" against 3
     * gives true, and "abc" throws UnsupportedOperationException. A null leftValue fails in
     * getClass() at the final throw.
     */
    public static Boolean greaterThan(Object leftValue, Number right) {
        // Short and Byte values are read through intValue and compared as int.
        if (leftValue instanceof Integer || leftValue instanceof Short|| leftValue instanceof Byte) {
            int left = ((Number) leftValue).intValue();
            if (right instanceof Integer || right instanceof Short|| right instanceof Byte) {
                return left > right.intValue();
            } else if (right instanceof Long) {
                return left > right.longValue();
            } else if (right instanceof Float) {
                return left > right.floatValue();
            } else if (right instanceof Double) {
                return left > right.doubleValue();
            } else {
                throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            }
        } else if (leftValue instanceof Long) {
            long left = (long) leftValue;
            if (right instanceof Integer|| right instanceof Short|| right instanceof Byte) {
                return left > right.intValue();
            } else if (right instanceof Long) {
                return left > right.longValue();
            } else if (right instanceof Float) {
                // Here the long converts to float, so two longs that differ only above 2^24 can
                // compare as not greater.
                return left > right.floatValue();
            } else if (right instanceof Double) {
                return left > right.doubleValue();
            } else {
                throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            }
        } else if (leftValue instanceof Float) {
            float left = (float) leftValue;
            return greaterThanFloat(left, right);
        } else if (leftValue instanceof Double) {
            double left = (double) leftValue;
            if (right instanceof Integer || right instanceof Short|| right instanceof Byte) {
                return left > right.intValue();
            } else if (right instanceof Long) {
                return left > right.longValue();
            } else if (right instanceof Float) {
                return left > right.floatValue();
            } else if (right instanceof Double) {
                return left > right.doubleValue();
            } else {
                throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            }
        } else if (leftValue instanceof String) {
            float left;
            try {
                // parseFloat trims surrounding whitespace and reads forms such as 1e3 or NaN. A
                // NaN left side makes every comparison false.
                left = Float.parseFloat((String) leftValue);
                // An unsupported right type thrown from greaterThanFloat is not a
                // NumberFormatException, so it passes through this catch unchanged.
                return greaterThanFloat(left, right);
            } catch (NumberFormatException e) {
                // not a number: reported as unsupported below
            }
        }
        // The message starts with the runtime class name of leftValue.
        throw new UnsupportedOperationException(leftValue.getClass().getName().concat("This type of addition operation is not supported"));
    }
}
