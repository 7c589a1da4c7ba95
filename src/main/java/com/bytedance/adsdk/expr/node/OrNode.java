package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.bh.bh.evaluate.ExpressionBuilder;
import com.bytedance.adsdk.bh.bh.token.Operator;

import java.util.Map;

/**
 * Logical OR (||) expression node.
 *
 * <p>Evaluates to {@link Boolean#TRUE} if either the left or the right
 * operand is truthy according to {@link ExpressionBuilder#isTruthy}.
 * The right operand is only evaluated when the left operand is not truthy
 * (short-circuit evaluation).</p>
 */
public class OrNode extends OperatorNode {

    /**
     * Creates an OR node for the given operator token.
     *
     * @param operator the token representing the {@code ||} operator
     */
    public OrNode(Operator operator) {
        super(operator);
    }

    /**
     * Returns the logical OR of the operands' truthiness.
     *
     * @param params runtime variable bindings
     * @return {@link Boolean#TRUE} if at least one operand is truthy,
     *         {@link Boolean#FALSE} otherwise
     */
    @Override
    public final Object evaluate(Map<String, Object> params) {
        // The result is always a Boolean, not the operand that decided it; a truthy left operand
        // means the right is never evaluated, so errors it would raise are never seen.
        return ExpressionBuilder.isTruthy(left.evaluate(params))
                || ExpressionBuilder.isTruthy(right.evaluate(params));
    }

    /**
     * Returns the human-readable expression string for this node.
     *
     * @return the describe string
     */
    @Override
    public final String toString() {
        return describe();
    }
}
