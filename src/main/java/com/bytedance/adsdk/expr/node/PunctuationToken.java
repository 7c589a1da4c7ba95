package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.expr.engine.ast.ExprNode;
import com.bytedance.adsdk.bh.bh.token.Punctuation;
import com.bytedance.adsdk.bh.bh.token.TokenKind;

import java.util.Map;

/**
 * AST leaf node that wraps a {@link Punctuation} token.
 *
 * <p>This node cannot be evaluated; calling {@link #evaluate(Map)} always
 * throws {@link UnsupportedOperationException}.</p>
 */
public class PunctuationToken implements ExprNode {

    /** The wrapped punctuation token, carrying its text. */
    public final Punctuation symbol;

    /**
     * Constructs a {@code PunctuationToken} wrapping the given punctuation
     * token.
     *
     * @param symbol the wrapped token
     */
    public PunctuationToken(Punctuation symbol) {
        this.symbol = symbol;
    }

    /**
     * Returns the text of the wrapped punctuation token.
     *
     * @return the token text
     */
    @Override
    public final String describe() {
        // describe and toString both return the token text unquoted.
        return symbol.text;
    }

    /**
     * Returns the result type token for this node.
     *
     * @return this node's punctuation token
     */
    @Override
    public final TokenKind getResultType() {
        // The wrapped punctuation token is returned as its own result type; no separate type is
        // derived.
        return symbol;
    }

    /**
     * Punctuation tokens cannot be evaluated directly.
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
     * Returns the text of the wrapped punctuation token.
     *
     * @return the token text
     */
    @Override
    public final String toString() {
        return symbol.text;
    }
}
