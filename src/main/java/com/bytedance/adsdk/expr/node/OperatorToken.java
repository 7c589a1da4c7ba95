package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.expr.engine.ast.ExprNode;
import com.bytedance.adsdk.bh.bh.token.Operator;
import com.bytedance.adsdk.bh.bh.token.TokenKind;

import java.util.Map;

/**
 * Token that wraps an operator until ExpressionBuilder folds it into a node (a TernaryNode for
 * {@code ?} and {@code :}).
 *
 * <p>This node cannot be evaluated; calling {@link #evaluate(Map)} always
 * throws {@link UnsupportedOperationException}.</p>
 */
public class OperatorToken implements ExprNode {

    /** The operator, carrying its symbol text. */
    public final Operator token;

    /**
     * Constructs an {@code OperatorToken} wrapping the given token.
     *
     * @param operator the operator
     */
    public OperatorToken(Operator operator) {
        token = operator;
    }

    /**
     * Returns the symbol text of the wrapped operator.
     *
     * @return the operator symbol
     */
    @Override
    public final String describe() {
        // describe and toString both return the raw token text with no quoting, unlike string
        // literals.
        return token.text;
    }

    /**
     * Returns the result type token for this node.
     *
     * @return this node's token
     */
    @Override
    public final TokenKind getResultType() {
        // The wrapped token is returned as its own result type; no separate type is derived.
        return token;
    }

    /**
     * Operator tokens cannot be evaluated directly.
     *
     * @param params runtime variable bindings (ignored)
     * @return never returns normally
     * @throws UnsupportedOperationException always
     */
    @Override
    public final Object evaluate(Map<String, Object> params) {
        // Any evaluation that reaches this node throws, whatever params holds.
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the symbol text of the wrapped operator.
     *
     * @return the operator symbol
     */
    @Override
    public final String toString() {
        return token.text;
    }
}
