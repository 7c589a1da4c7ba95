/*
 * Divides two boxed numbers, picking Java's primitive division from the runtime classes of both
 * operands. The left subtree is evaluated first, and a null there returns before the right subtree
 * is touched. Byte and Short are read as int, so Byte 9 / Short 2 returns Integer 4. Mixing with
 * Long, Float or Double returns that wider boxed type. Number classes outside the six handled
 * ones, such as BigDecimal, reach the final else branches and throw UnsupportedOperationException.
 */
package com.bytedance.adsdk.expr.node;

import com.baidu.mobads.sdk.internal.EngineMessages;
import com.bytedance.adsdk.bh.bh.token.Operator;

import java.util.Map;

/**
 * Division ({@code /}) arithmetic operator node.
 *
 * <p>Evaluates the quotient of dividing the left operand by the right operand.
 * {@link Integer}, {@link Short}, {@link Byte}, {@link Long}, {@link Float}
 * and {@link Double} operands are supported and the result type follows
 * Java's numeric promotion; other operand types raise
 * {@link UnsupportedOperationException}.</p>
 *
 * <p>Either operand being {@code null} causes the result to be {@code null}.</p>
 */
public class DivNode extends OperatorNode {

    public DivNode(Operator operator) {
        super(operator);
    }

    @Override
    public final Object evaluate(Map<String, Object> params) {
        Object l = left.evaluate(params);
        if (l == null) {
            return null;
        }
        // The right side is evaluated only after the left proved non-null, so when the left is
        // null any work or exception in the right subtree never happens.
        Object r = right.evaluate(params);
        if (r == null) {
            return null;
        }

        // A non-Number operand, such as a String or Boolean, fails here with ClassCastException
        // before any type dispatch.
        Number left = (Number) l;
        Number right = (Number) r;

        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            int x = left.intValue();
            if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
                int y = right.intValue();
                // Integer division truncates toward zero: 7 / 2 gives 3 and -7 / 2 gives -3. A
                // zero divisor throws ArithmeticException, and Integer.MIN_VALUE / -1 wraps to
                // Integer.MIN_VALUE.
                return x / y;
            } else if (right instanceof Long) {
                long y = right.longValue();
                // The int is widened to long, so 7 / 2L returns Long 3.
                return x / y;
            } else if (right instanceof Float) {
                float y = right.floatValue();
                // Floating division never throws: 7 / 2.0f gives Float 3.5, and a zero divisor
                // gives Infinity or NaN.
                return x / y;
            } else if (right instanceof Double) {
                double y = right.doubleValue();
                return x / y;
            } else {
                throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            }
        } else if (left instanceof Long) {
            long x = left.longValue();
            if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
                int y = right.intValue();
                // Long divided by int stays in long arithmetic, so a Long left with a Byte right
                // returns a Long.
                return x / y;
            } else if (right instanceof Long) {
                long y = right.longValue();
                return x / y;
            } else if (right instanceof Float) {
                float y = right.floatValue();
                return x / y;
            } else if (right instanceof Double) {
                double y = right.doubleValue();
                return x / y;
            } else {
                throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            }
        } else if (left instanceof Float) {
            float x = left.floatValue();
            if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
                int y = right.intValue();
                return x / y;
            } else if (right instanceof Long) {
                long y = right.longValue();
                return x / y;
            } else if (right instanceof Float) {
                float y = right.floatValue();
                return x / y;
            } else if (right instanceof Double) {
                double y = right.doubleValue();
                return x / y;
            } else {
                throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            }
        } else if (left instanceof Double) {
            double x = left.doubleValue();
            if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
                int y = right.intValue();
                return x / y;
            } else if (right instanceof Long) {
                long y = right.longValue();
                return x / y;
            } else if (right instanceof Float) {
                float y = right.floatValue();
                return x / y;
            } else if (right instanceof Double) {
                double y = right.doubleValue();
                return x / y;
            } else {
                throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            }
        } else {
            // This is reached when the left Number is none of the six handled classes, after the
            // right operand has already been evaluated.
            throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", left));
        }
    }
}
