package com.bytedance.adsdk.bh.bh.evaluate.operator;

import com.baidu.mobads.sdk.internal.A;

/**
 * Greater-than comparison between mixed boxed numeric types and numeric strings.
 */
public class GreaterThan2 {


    /**
     * The result follows Java numeric promotion. Any comparison with NaN is false.
     */
    public static Boolean greaterThanFloat(float left, Number b) {
        if (b instanceof Integer || b instanceof Short|| b instanceof Byte) {
            return left > b.intValue() ? true : false;
        } else if (b instanceof Long) {
            return left > b.longValue() ? true : false;
        } else if (b instanceof Float) {
            return left > b.floatValue() ? true : false;
        } else if (b instanceof Double) {
            // The float is widened to double, so 0.1f > 0.1d is true.
            return left > b.doubleValue() ? true : false;
        } else {
            throw new UnsupportedOperationException(A.m("This type of addition operation is not supported", b));
        }
    }


    /**
     * The left side may be a boxed number or a String parsed as float. For example "3.5" against 3
     * gives true, and "abc" throws UnsupportedOperationException. A null obj fails in getClass()
     * at the final throw.
     */
    public static Boolean greaterThan(Object obj, Number b) {
        if (obj instanceof Integer || obj instanceof Short|| obj instanceof Byte) {
            int left = ((Number) obj).intValue();
            if (b instanceof Integer || b instanceof Short|| b instanceof Byte) {
                // The negated <= gives the same result as > for integral values.
                return left <= b.intValue() ? false : true;
            } else if (b instanceof Long) {
                return left <= b.longValue() ? false : true;
            } else if (b instanceof Float) {
                // The int is promoted to float, so 16777217 > 16777216.0f is false.
                return left > b.floatValue() ? true : false;
            } else if (b instanceof Double) {
                return left > b.doubleValue() ? true : false;
            } else {
                throw new UnsupportedOperationException(A.m("This type of addition operation is not supported", b));
            }
        } else if (obj instanceof Long) {
            long left = (long) obj;
            if (b instanceof Integer|| b instanceof Short|| b instanceof Byte) {
                return left <= b.intValue() ? false : true;
            } else if (b instanceof Long) {
                return left <= b.longValue() ? false : true;
            } else if (b instanceof Float) {
                return left > b.floatValue() ? true : false;
            } else if (b instanceof Double) {
                return left > b.doubleValue() ? true : false;
            } else {
                throw new UnsupportedOperationException(A.m("This type of addition operation is not supported", b));
            }
        } else if (obj instanceof Float) {
            float left = (float) obj;
            return greaterThanFloat(left, b);
        } else if (obj instanceof Double) {
            double left = (double) obj;
            if (b instanceof Integer || b instanceof Short|| b instanceof Byte) {
                return left > b.intValue() ? true : false;
            } else if (b instanceof Long) {
                return left > b.longValue() ? true : false;
            } else if (b instanceof Float) {
                return left > b.floatValue() ? true : false;
            } else if (b instanceof Double) {
                return left > b.doubleValue() ? true : false;
            } else {
                throw new UnsupportedOperationException(A.m("This type of addition operation is not supported", b));
            }
        } else if (obj instanceof String) {
            float left;
            try {
                // Parsing to float drops precision beyond about seven significant digits.
                left = Float.parseFloat((String) obj);
                return greaterThanFloat(left, b);
            } catch (NumberFormatException e) {
                // not a number: reported as unsupported below
            }
        }
        // The message starts with the runtime class name of obj.
        throw new UnsupportedOperationException(obj.getClass().getName().concat("This type of addition operation is not supported"));
    }
}
