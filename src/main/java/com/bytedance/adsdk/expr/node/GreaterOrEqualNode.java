package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.bh.bh.evaluate.operator.LessThan;
import com.bytedance.adsdk.bh.bh.token.Operator;

import java.util.Map;

public class GreaterOrEqualNode extends OperatorNode {
	
	@Override
	public final Object evaluate(Map bindings) {
		Object leftResult = this.left.evaluate(bindings);
		if (leftResult == null) {
			return null;
		}
		Object rightResult = this.right.evaluate(bindings);
		if (rightResult == null) {
			return null;
		}
		// Negation of the call LessThanNode makes. If either operand is null, the result is null
		// rather than true.
		return !LessThan.lessThan(leftResult, (Number) rightResult);
	}
	
	public GreaterOrEqualNode(Operator kind) {
		super(kind);
	}
}
