/*
 * Compares a left value with a right Number using <, choosing the primitive comparison from the
 * runtime types of both sides. lessThan handles int-like, Long and Double values directly and
 * routes Float values and numeric Strings through lessThanFloat. A right side that is not Integer,
 * Short, Byte, Long, Float or Double throws UnsupportedOperationException, and so does an
 * unparsable or unsupported left side. Mixed types follow Java's numeric promotion, so long or int
 * values compared with floats are rounded first.
 */
package com.bytedance.adsdk.bh.bh.evaluate.operator;

import com.baidu.mobads.sdk.internal.EngineMessages;

public class LessThan {

    /**
     * An int or long right side is converted to float, while a double right side widens the left
     * to double. For example, 16777216f < 16777217 is false, because 16777217 rounds to the float
     * 16777216.
     */
    public static Boolean lessThanFloat(float left, Number right) {
        if (right instanceof Integer || right instanceof Short|| right instanceof Byte) {
            return left < right.intValue();
        } else if (right instanceof Long) {
            return left < right.longValue();
        } else if (right instanceof Float) {
            return left < right.floatValue();
        } else if (right instanceof Double) {
            // With a double on the right, 0.1f < 0.1 is false, because 0.1f widened to double is
            // slightly above 0.1.
            return left < right.doubleValue();
        } else {
            throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
        }
    }

    /**
     * The left side may be a boxed number or a String parsed as float. An unparsable string or
     * another type throws UnsupportedOperationException. A null leftValue fails in getClass()
     * at the final throw instead.
     */
    public static Boolean lessThan(Object leftValue, Number right) {
        if (leftValue instanceof Integer || leftValue instanceof Short|| leftValue instanceof Byte) {
            // Short and Byte values are read through intValue and compared as int.
            int left = ((Number) leftValue).intValue();
            if (right instanceof Integer || right instanceof Short|| right instanceof Byte) {
                return left < right.intValue();
            } else if (right instanceof Long) {
                return left < right.longValue();
            } else if (right instanceof Float) {
                return left < right.floatValue();
            } else if (right instanceof Double) {
                return left < right.doubleValue();
            } else {
                throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            }
        } else if (leftValue instanceof Long) {
            long left = (long) leftValue;
            if (right instanceof Integer || right instanceof Short|| right instanceof Byte) {
                return left < right.intValue();
            } else if (right instanceof Long) {
                return left < right.longValue();
            } else if (right instanceof Float) {
                // The long converts to float here, so large longs can compare equal rather than
                // less.
                return left < right.floatValue();
            } else if (right instanceof Double) {
                return left < right.doubleValue();
            } else {
                throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            }
        } else if (leftValue instanceof Float) {
            float left = (float) leftValue;
            return lessThanFloat(left, right);
        } else if (leftValue instanceof Double) {
            double left = (double) leftValue;
            if (right instanceof Integer || right instanceof Short|| right instanceof Byte) {
                return left < right.intValue();
            } else if (right instanceof Long) {
                return left < right.longValue();
            } else if (right instanceof Float) {
                return left < right.floatValue();
            } else if (right instanceof Double) {
                return left < right.doubleValue();
            } else {
                throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            }
        } else if (leftValue instanceof String) {
            float left;
            try {
                // parseFloat trims whitespace and accepts forms such as 2.5e1 or NaN. A NaN left
                // side makes the result false.
                left = Float.parseFloat((String) leftValue);
                // An unsupported right type thrown from lessThanFloat is not a
                // NumberFormatException, so it escapes this catch unchanged.
                return lessThanFloat(left, right);
            } catch (NumberFormatException e) {
                // not a number: reported as unsupported below
            }
        }
        // The message starts with the runtime class name of leftValue.
        throw new UnsupportedOperationException(leftValue.getClass().getName().concat("This type of addition operation is not supported"));
    }

}
