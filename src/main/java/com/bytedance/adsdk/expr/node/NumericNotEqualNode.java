package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.bh.bh.evaluate.operator.GreaterThan2;
import com.bytedance.adsdk.bh.bh.token.Operator;

import java.util.Map;

/**
 * Negated numeric comparison node.
 *
 * <p>Returns the logical negation of
 * {@link GreaterThan2#greaterThan(Object, Number)} applied to the operands,
 * i.e. the opposite of {@link NumericEqualNode}.  Either operand being
 * {@code null} causes the result to be {@code null}.</p>
 */
public class NumericNotEqualNode extends OperatorNode {

    public NumericNotEqualNode(Operator operator) {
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
        return !GreaterThan2.greaterThan(l, (Number) r);
    }
}
