package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.bh.bh.evaluate.ExpressionBuilder;
import com.bytedance.adsdk.bh.bh.token.Operator;

import java.util.Map;

/**
 * Logical AND (&&) expression node.
 *
 * <p>Evaluates to {@link Boolean#TRUE} if and only if both operands
 * are truthy according to {@link ExpressionBuilder#isTruthy}.
 * The right operand is only evaluated when the left operand is truthy.</p>
 */
public class AndNode extends OperatorNode {

    /**
     * Creates an AND node for the given operator token.
     *
     * @param operator the token representing the {@code &&} operator
     */
    public AndNode(Operator operator) {
        super(operator);
    }

    /**
     * Returns the logical AND of the operands' truthiness.
     *
     * @param params runtime variable bindings
     * @return {@link Boolean#TRUE} if both operands are truthy,
     *         {@link Boolean#FALSE} otherwise
     */
    @Override
    public final Object evaluate(Map<String, Object> params) {
        // The result is always a Boolean, never an operand value; a falsy left operand means right
        // is never evaluated, so its side effects and errors are skipped.
        return ExpressionBuilder.isTruthy(left.evaluate(params))
                && ExpressionBuilder.isTruthy(right.evaluate(params));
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
