package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.expr.engine.ast.ExprNode;
import com.bytedance.adsdk.bh.bh.token.TokenKind;
import com.bytedance.adsdk.bh.bh.token.TokenType;

import java.util.Map;

/**
 * AST leaf node that represents a Boolean or null keyword literal.
 *
 * <p>Constructed from a string token value that must be {@code "true"},
 * {@code "false"}, or {@code "null"} (case-insensitive).
 * {@link #evaluate(Map)} returns {@link Boolean#TRUE}, {@link Boolean#FALSE},
 * or {@code null} respectively.</p>
 */
public class KeywordNode implements ExprNode {

    /** The resolved Boolean or {@code null} literal value. */
    public final Boolean value;

    /**
     * Constructs a {@code KeywordNode} from a keyword string.
     *
     * <p>Matching is case-insensitive.  Recognized values are
     * {@code "true"}, {@code "false"}, and {@code "null"}.</p>
     *
     * @param keyword the keyword string to resolve
     * @throws IllegalArgumentException if {@code keyword} is not one of
     *         {@code "true"}, {@code "false"}, or {@code "null"}
     */
    public KeywordNode(String keyword) {
        // A null keyword throws NullPointerException here. Any casing is accepted, so "TRUE" and
        // "True" both give Boolean.TRUE; anything else, including surrounding spaces, throws.
        if (keyword.equalsIgnoreCase("true")) {
            value = Boolean.TRUE;
        } else if (keyword.equalsIgnoreCase("false")) {
            value = Boolean.FALSE;
        } else if (keyword.equalsIgnoreCase("null")) {
            // Null is a real literal value here, not an unset marker; evaluate returns it as is.
            value = null;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns a string representation of the resolved keyword value.
     *
     * <p>Returns {@code "NULL"} when the value is {@code null},
     * otherwise the {@link Boolean#toString()} representation.</p>
     *
     * @return the describe string
     */
    @Override
    public final String describe() {
        // Output is lowercase true or false whatever the input casing, but null becomes uppercase
        // NULL.
        if (value != null) {
            return value.toString();
        }
        return "NULL";
    }

    /**
     * Returns the result type token for this node.
     *
     * @return {@link TokenType#CONSTANT}
     */
    @Override
    public final TokenKind getResultType() {
        return TokenType.CONSTANT;
    }

    /**
     * Returns the constant keyword value; the parameter map is ignored.
     *
     * @param params runtime variable bindings (not used)
     * @return {@link Boolean#TRUE}, {@link Boolean#FALSE}, or {@code null}
     */
    @Override
    public final Object evaluate(Map<String, Object> params) {
        return value;
    }

    /**
     * Returns a debug-oriented string representation of this keyword node.
     *
     * <p>The format is {@code "KeywordNode [keywordValue=<value>]"}.</p>
     *
     * @return the debug string representation
     */
    @Override
    public final String toString() {
        // String concatenation prints a null value as lowercase null, so this differs from the
        // NULL given by describe.
        return "KeywordNode [keywordValue=" + value + "]";
    }
}
