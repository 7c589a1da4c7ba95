package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.expr.engine.ast.ExprNode;
import com.bytedance.adsdk.bh.bh.token.Operator;
import com.bytedance.adsdk.bh.bh.token.TokenKind;

import java.util.Map;

/**
 * AST leaf node that wraps an identifier token.
 *
 * <p>This node cannot be evaluated; calling {@link #evaluate(Map)} always
 * throws {@link UnsupportedOperationException}.</p>
 */
public class IdentifierNode implements ExprNode {

    /** The identifier's token, carrying the raw identifier string. */
    public final Operator token;

    /**
     * Constructs an {@code IdentifierNode} wrapping the given token.
     *
     * @param operator the identifier token
     */
    public IdentifierNode(Operator operator) {
        token = operator;
    }

    /**
     * Returns the raw identifier string from the wrapped token.
     *
     * @return the identifier name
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
     * Identifier nodes cannot be evaluated directly.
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
     * Returns the raw identifier string from the wrapped token.
     *
     * @return the identifier name
     */
    @Override
    public final String toString() {
        return token.text;
    }
}
