/*
 * Tests two boxed numbers for numeric equality across Integer, Short, Byte, Long, Float and
 * Double. equalsNumbers picks the left type, then the right type, and compares the two primitives
 * with Java's numeric promotion, so Integer 3 equals Double 3.0. Any pair involving another Number
 * type throws UnsupportedOperationException.
 */
package com.bytedance.adsdk.bh.bh.evaluate.operator;

import com.baidu.mobads.sdk.internal.EngineMessages;

public class NumberEquals {

    /**
     * Each branch returns false only when the promoted values differ, and otherwise falls through
     * to the final true. Because != on primitives is used, NaN never equals anything, even
     * Double.NaN against itself, and 0.0 equals -0.0, which differs from Double.equals.
     */
    public static boolean equalsNumbers(Number number, Number right) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            int left = number.intValue();
            if (right instanceof Integer || right instanceof Short|| right instanceof Byte) {
                if (left != right.intValue()) {
                    return false;
                }
            } else if (right instanceof Long) {
                if (left != right.longValue()) {
                    return false;
                }
            } else if (right instanceof Float) {
                // The int converts to float here, so 16777217 and 16777216f count as equal after
                // rounding.
                if (left != right.floatValue()) {
                    return false;
                }
            } else if (right instanceof Double) {
                if (left != right.doubleValue()) {
                    return false;
                }
            } else {
                throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            }
        } else if (number instanceof Long) {
            long left = number.longValue();
            if (right instanceof Integer || right instanceof Short|| right instanceof Byte) {
                if (left != right.intValue()) {
                    return false;
                }
            } else if (right instanceof Long) {
                if (left != right.longValue()) {
                    return false;
                }
            } else if (right instanceof Float) {
                // The long converts to float, so distinct large longs can count as equal to the
                // same float.
                if (left != right.floatValue()) {
                    return false;
                }
            } else if (right instanceof Double) {
                if (left != right.doubleValue()) {
                    return false;
                }
            } else {
                throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            }
        } else if (number instanceof Float) {
            float left = number.floatValue();
            if (right instanceof Integer || right instanceof Short|| right instanceof Byte) {
                if (left != right.intValue()) {
                    return false;
                }
            } else if (right instanceof Long) {
                if (left != right.longValue()) {
                    return false;
                }
            } else if (right instanceof Float) {
                if (left != right.floatValue()) {
                    return false;
                }
            } else if (right instanceof Double) {
                if (left != right.doubleValue()) {
                    return false;
                }
            } else {
                throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            }
        } else if (number instanceof Double) {
            double left = number.doubleValue();
            if (right instanceof Integer || right instanceof Short|| right instanceof Byte) {
                if (left != right.intValue()) {
                    return false;
                }
            } else if (right instanceof Long) {
                if (left != right.longValue()) {
                    return false;
                }
            } else if (right instanceof Float) {
                // The float widens to double, so Float 0.1f and Double 0.1 are not equal.
                if (left != right.floatValue()) {
                    return false;
                }
            } else if (right instanceof Double) {
                if (left != right.doubleValue()) {
                    return false;
                }
            } else {
                throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            }
        } else {
            // An unsupported left type throws before the right value is looked at.
            throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", number));
        }
        // This is reached only when the matched branch neither returned false nor threw.
        return true;
    }

}
