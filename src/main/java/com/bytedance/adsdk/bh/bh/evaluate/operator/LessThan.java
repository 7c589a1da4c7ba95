package com.bytedance.adsdk.bh.bh.evaluate.operator;

import com.baidu.mobads.sdk.internal.A;

/**
 * Less-than comparison between mixed boxed numeric types and numeric strings.
 */
public class LessThan {

    /**
     * The result follows Java numeric promotion. Any comparison with NaN is false.
     */
    public static Boolean lessThanFloat(float left, Number b) {
        if (b instanceof Integer || b instanceof Short|| b instanceof Byte) {
            return left < b.intValue() ? true : false;
        } else if (b instanceof Long) {
            return left < b.longValue() ? true : false;
        } else if (b instanceof Float) {
            return left < b.floatValue() ? true : false;
        } else if (b instanceof Double) {
            // The float is widened to double, so 0.1f < 0.1d is false.
            return left < b.doubleValue() ? true : false;
        } else {
            throw new UnsupportedOperationException(A.m("This type of addition operation is not supported", b));
        }
    }

    /**
     * The left side may be a boxed number or a String parsed as float. An unparsable string or
     * another type throws UnsupportedOperationException. A null obj fails in getClass() at the
     * final throw instead.
     */
    public static Boolean lessThan(Object obj, Number b) {
        if (obj instanceof Integer || obj instanceof Short|| obj instanceof Byte) {
            int left = ((Number) obj).intValue();
            if (b instanceof Integer || b instanceof Short|| b instanceof Byte) {
                // The negated >= gives the same result as < for integral values.
                return left >= b.intValue() ? false : true;
            } else if (b instanceof Long) {
                return left >= b.longValue() ? false : true;
            } else if (b instanceof Float) {
                return left < b.floatValue();
            } else if (b instanceof Double) {
                return left < b.doubleValue();
            } else {
                throw new UnsupportedOperationException(A.m("This type of addition operation is not supported", b));
            }
        } else if (obj instanceof Long) {
            long left = (long) obj;
            if (b instanceof Integer || b instanceof Short|| b instanceof Byte) {
                return left >= b.intValue() ? false : true;
            } else if (b instanceof Long) {
                return left >= b.longValue() ? false : true;
            } else if (b instanceof Float) {
                return left < b.floatValue();
            } else if (b instanceof Double) {
                return left < b.doubleValue();
            } else {
                throw new UnsupportedOperationException(A.m("This type of addition operation is not supported", b));
            }
        } else if (obj instanceof Float) {
            float left = (float) obj;
            return lessThanFloat(left, b);
        } else if (obj instanceof Double) {
            double left = (double) obj;
            if (b instanceof Integer || b instanceof Short|| b instanceof Byte) {
                return left < b.intValue();
            } else if (b instanceof Long) {
                return left < b.longValue();
            } else if (b instanceof Float) {
                return left < b.floatValue();
            } else if (b instanceof Double) {
                return left < b.doubleValue();
            } else {
                throw new UnsupportedOperationException(A.m("This type of addition operation is not supported", b));
            }
        } else if (obj instanceof String) {
            // Strings go through float, so "16777217" compares as 16777216.
            float left;
            try {
                left = Float.parseFloat((String) obj);
                return lessThanFloat(left, b);
            } catch (NumberFormatException e) {
                // not a number: reported as unsupported below
            }
        }
        // The message starts with the runtime class name of obj.
        throw new UnsupportedOperationException(obj.getClass().getName().concat("This type of addition operation is not supported"));
    }

}
