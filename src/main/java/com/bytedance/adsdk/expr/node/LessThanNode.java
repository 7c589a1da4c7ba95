/*
 * Compares left < right through LessThan.lessThan after evaluating both children. A null from
 * either child yields null, and a non-Number right value throws ClassCastException.
 */
package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.bh.bh.evaluate.operator.LessThan;
import com.bytedance.adsdk.bh.bh.token.Operator;

import java.util.Map;

public class LessThanNode extends OperatorNode {
	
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
		return LessThan.lessThan(leftResult, (Number) rightResult);
	}
	
	public LessThanNode(Operator kind) {
		super(kind);
	}
}
