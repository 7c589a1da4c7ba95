package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.expr.engine.ast.ExprNode;
import com.bytedance.adsdk.bh.bh.token.TokenKind;
import com.bytedance.adsdk.bh.bh.token.TokenType;

import java.util.Map;

/**
 * Literal leaf that ignores bindings and returns value. describe and toString throw
 * NullPointerException while value is null.
 */
public class NumberToken implements ExprNode {
	
	public Number value;
	
	@Override
	public final Object evaluate(Map bindings) {
		return this.value;
	}
	
	@Override
	public final String describe() {
        return value.toString();
    }
	
	@Override
	public final String toString() {
		return value.toString();
	}
	
	@Override
	public final TokenKind getResultType() {
		return TokenType.NUMBER;
	}
}
