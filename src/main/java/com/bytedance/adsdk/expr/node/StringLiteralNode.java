package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.expr.engine.ast.ExprNode;
import com.bytedance.adsdk.bh.bh.token.TokenKind;
import com.bytedance.adsdk.bh.bh.token.TokenType;

import java.util.Map;

/**
 * AST leaf node that represents a string literal constant in the expression tree.
 *
 * <p>During evaluation {@link #evaluate(Map)} returns the stored string value
 * without any conversion.</p>
 */
public class StringLiteralNode implements ExprNode {

    /** The raw string value of this literal. */
    public final String value;

    /**
     * Constructs a {@code StringLiteralNode} with the given string value.
     *
     * @param value the string value
     */
    public StringLiteralNode(String value) {
        this.value = value;
    }

    /**
     * Returns the string value wrapped in single quotes.
     *
     * <p>For example, a node whose value is {@code hello} produces the
     * string {@code 'hello'}.</p>
     *
     * @return the quoted string representation
     */
    @Override
    public final String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("'");
        // The value is not escaped, so a value of it's gives 'it's'. A null value gives 'null',
        // which cannot be told apart from the text null.
        sb.append(value);
        sb.append("'");
        return sb.toString();
    }

    /**
     * Returns the result type token for this node.
     *
     * @return {@link TokenType#STRING}
     */
    @Override
    public final TokenKind getResultType() {
        return TokenType.STRING;
    }

    /**
     * Returns the string value of this literal; the parameter map is
     * ignored.
     *
     * @param params runtime variable bindings (not used)
     * @return the string value
     */
    @Override
    public final Object evaluate(Map<String, Object> params) {
        // The same String instance is returned on every call, whatever params holds, including a
        // null map.
        return value;
    }

    /**
     * Returns the single-quoted string representation via {@link #describe()}.
     *
     * @return the quoted string representation
     */
    @Override
    public final String toString() {
        return describe();
    }
}
