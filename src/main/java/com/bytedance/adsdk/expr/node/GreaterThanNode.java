package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.bh.bh.evaluate.operator.GreaterThan;
import com.bytedance.adsdk.bh.bh.token.Operator;

import java.util.Map;

/**
 * Greater-than node.
 *
 * <p>Compares the left operand with the numeric right operand using
 * {@link GreaterThan#greaterThan(Object, Number)}.  Either operand being
 * {@code null} causes the result to be {@code null}.</p>
 */
public class GreaterThanNode extends OperatorNode {

    public GreaterThanNode(Operator operator) {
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

        // Only the right operand must be a Number, or a ClassCastException is thrown; the left
        // value is passed on unchanged.
        return GreaterThan.greaterThan(l, (Number) r);
    }
}
