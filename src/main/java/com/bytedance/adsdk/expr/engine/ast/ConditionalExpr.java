package com.bytedance.adsdk.expr.engine.ast;

/**
 * An expression that picks one of two branches by a condition.
 */
public interface ConditionalExpr extends ExprNode {
}
