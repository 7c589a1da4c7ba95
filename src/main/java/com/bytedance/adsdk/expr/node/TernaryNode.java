package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.expr.engine.ast.ConditionalExpr;
import com.bytedance.adsdk.expr.engine.ast.ExprNode;
import com.bytedance.adsdk.bh.bh.token.TokenKind;
import com.bytedance.adsdk.bh.bh.token.TokenType;

import java.util.Map;

/**
 * AST node that represents a ternary conditional expression of the form
 * {@code condition ? whenTrue : whenFalse}.
 */
public class TernaryNode implements ConditionalExpr {

    /** The boolean condition expression. */
    public ExprNode condition;

    /** The expression evaluated when {@link #condition} is {@code true}. */
    public ExprNode whenTrue;

    /** The expression evaluated when {@link #condition} is {@code false}. */
    public ExprNode whenFalse;

    /**
     * Returns a human-readable string representation of this ternary
     * expression.
     *
     * <p>The format is {@code condition?whenTrue:whenFalse}.</p>
     *
     * @return the describe string for this ternary node
     */
    @Override
    public final String describe() {
        StringBuilder sb = new StringBuilder();
        // All three parts must be set. No parentheses are added, so condition a with branches b
        // and c gives "a?b:c", and nested ternaries read ambiguously.
        sb.append(this.condition.describe());
        sb.append("?");
        sb.append(this.whenTrue.describe());
        sb.append(":");
        sb.append(this.whenFalse.describe());
        return sb.toString();
    }

    /**
     * Returns the result type token for this node.
     *
     * @return {@link TokenType#OPERATOR_RESULT}
     */
    @Override
    public final TokenKind getResultType() {
        return TokenType.OPERATOR_RESULT;
    }

    /**
     * Evaluates the ternary expression.
     *
     * <p>First evaluates {@link #condition}. If the result is
     * {@code null}, returns {@code null}. Otherwise, casts the condition
     * result to {@link Boolean} and evaluates either {@link #whenTrue} or
     * {@link #whenFalse} accordingly.</p>
     *
     * @param params the runtime variable bindings
     * @return the result of evaluating the selected branch, or
     *         {@code null} if the condition evaluates to {@code null}
     * @throws ClassCastException if the condition's evaluated value is
     *                            not a {@link Boolean}
     */
    @Override
    public final Object evaluate(Map<String, Object> params) {
        Object value = this.condition.evaluate(params);
        // A null condition yields null without evaluating either branch; it is not treated as
        // false.
        if (value == null) return null;
        // Only the chosen branch is evaluated. A condition that is not a Boolean, such as a number
        // or a string, throws ClassCastException instead of being tested for truthiness.
        if ((Boolean) value) {
            return this.whenTrue.evaluate(params);
        }
        return this.whenFalse.evaluate(params);
    }

    /**
     * Returns the human-readable string representation of this ternary
     * expression, delegating to {@link #describe()}.
     *
     * @return the describe string for this ternary node
     */
    @Override
    public final String toString() {
        return describe();
    }
}
