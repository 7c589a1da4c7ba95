package com.bytedance.adsdk.expr.engine.ast;

import com.bytedance.adsdk.bh.bh.token.TokenKind;

import java.util.Map;

/**
 * A node of the expression tree, or a token that ExpressionBuilder folds into one.
 */
public interface ExprNode {

    String describe();

    /**
     * Operator, Punctuation and CallKind.METHOD mark tokens that still have to be folded; every
     * other kind is a value.
     */
    TokenKind getResultType();

    Object evaluate(Map<String, Object> params);
}
