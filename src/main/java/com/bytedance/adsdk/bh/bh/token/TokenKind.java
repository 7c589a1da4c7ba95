package com.bytedance.adsdk.bh.bh.token;

/**
 * The kind of a token or node, as returned by ExprNode.getResultType.
 */
public interface TokenKind {
}
