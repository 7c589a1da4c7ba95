package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.bh.bh.evaluate.operator.GreaterThan;
import com.bytedance.adsdk.bh.bh.token.Operator;

import java.util.Map;

/**
 * Less-or-equal node.
 *
 * <p>Returns the logical negation of
 * {@link GreaterThan#greaterThan(Object, Number)} applied to the operands,
 * i.e. the opposite of {@link GreaterThanNode}.  Either operand being
 * {@code null} causes the result to be {@code null}.</p>
 */
public class LessOrEqualNode extends OperatorNode {

    public LessOrEqualNode(Operator operator) {
        super(operator);
    }

    @Override
    public final Object evaluate(Map<String, Object> params) {
        Object l = left.evaluate(params);
        if (l == null) {
            return null;
        }

        Object r = right.evaluate(params);
        if (r == null) {
            return null;
        }

        // The result of greaterThan is negated and boxed. A right operand that is not a Number
        // throws ClassCastException.
        return !GreaterThan.greaterThan(l, (Number) r);
    }
}
