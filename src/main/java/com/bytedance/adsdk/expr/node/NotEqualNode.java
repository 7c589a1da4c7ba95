package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.bh.bh.evaluate.operator.NumberEquals;
import com.bytedance.adsdk.bh.bh.token.Operator;

import java.util.Map;

/**
 * Not-equal ({@code !=}) comparison node.
 *
 * <p>Returns {@link Boolean#TRUE} if the evaluated left and right operands
 * are <em>not</em> equal.  Equality is determined by
 * {@link NumberEquals#equalsNumbers(Number, Number)} when both operands are
 * {@link Number} instances, or by {@link Object#equals(Object)}
 * otherwise.</p>
 *
 * <p>When both operands are {@code null} the result is {@link Boolean#FALSE};
 * when exactly one operand is {@code null} the result is {@link Boolean#TRUE}.</p>
 */
public class NotEqualNode extends OperatorNode {

    public NotEqualNode(Operator operator) {
        super(operator);
    }

    @Override
    public final Object evaluate(Map<String, Object> params) {
        Object l = left.evaluate(params);
        // Both operands are always evaluated, even when the left one is null.
        Object r = right.evaluate(params);
        if (l == null && r == null) {
            return Boolean.FALSE;
        }
        if (l == null && r != null) {
            return Boolean.TRUE;
        }
        if (l != null && r == null) {
            return Boolean.TRUE;
        }

        if (l instanceof Number && r instanceof Number) {
            return !NumberEquals.equalsNumbers((Number) l, (Number) r);
        }

        // Mixed kinds reach this call, so Integer 1 against the String "1" counts as not equal.
        return !l.equals(r);
    }
}
