/*
 * Evaluates a binary subtraction node, computing left minus right. The left child is evaluated
 * first, and a null from either side returns null. Both values are cast to Number and subtracted
 * under Java's numeric widening, so the result type follows the wider of the two operands. A
 * non-Number operand throws ClassCastException, and an unhandled Number subclass throws
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.expr.node;

import com.baidu.mobads.sdk.internal.EngineMessages;
import com.bytedance.adsdk.bh.bh.token.Operator;

import java.util.Map;

public class SubtractNode extends OperatorNode {
	
	@Override
	public final Object evaluate(Map bindings) {
		Object leftResult = this.left.evaluate(bindings);
        // A null left side returns immediately, without evaluating the right subtree.
        if (leftResult == null) {
			return null;
		}
		Object rightResult = this.right.evaluate(bindings);
		if (rightResult == null) {
			return null;
		}
		// Unlike addition, there is no String handling, so a String operand fails this cast.
		Number left = (Number) leftResult;
        Number right = (Number) rightResult;
        Object result = null;
        // Short and Byte are read as int, so Short 7 - Byte 2 gives Integer 5.
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
        	int leftValue = left.intValue();
        	if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
        		// int minus int stays int and wraps, so Integer.MIN_VALUE - 1 gives
        		// Integer.MAX_VALUE; Integer 2 - Integer 5 gives Integer -3.
        		result = leftValue - right.intValue();
        	} else if (right instanceof Long) {
        		// int minus long widens to long, so Integer 10 - Long 4 gives Long 6.
        		result = leftValue - right.longValue();
        	} else if (right instanceof Float) {
        		result = leftValue - right.floatValue();
        	} else if (right instanceof Double) {
        		result = leftValue - right.doubleValue();
        	} else {
        		// A right operand of any other Number subclass, such as BigDecimal, is rejected.
        		throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
        	}
        } else if (left instanceof Long) {
        	long leftValue = left.longValue();
        	if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
        		result = leftValue - right.intValue();
        	} else if (right instanceof Long) {
        		result = leftValue - right.longValue();
        	} else if (right instanceof Float) {
        		// long minus float yields float, so Long 3 - Float 0.5 gives Float 2.5.
        		result = leftValue - right.floatValue();
        	} else if (right instanceof Double) {
        		result = leftValue - right.doubleValue();
        	} else {
        		throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
        	}
        } else if (left instanceof Float) {
        	// A float left operand yields a Float unless the right operand is a Double, in which
        	// case the result is a Double.
        	float leftValue = left.floatValue();
        	if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
        		result = leftValue - right.intValue();
        	} else if (right instanceof Long) {
        		result = leftValue - right.longValue();
        	} else if (right instanceof Float) {
        		result = leftValue - right.floatValue();
        	} else if (right instanceof Double) {
        		result = leftValue - right.doubleValue();
        	} else {
        		throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
        	}
        } else if (left instanceof Double) {
        	double leftValue = left.doubleValue();
        	if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
        		// A double left operand makes every difference a Double, so Double 1.0 - Integer 3
        		// gives Double -2.0.
        		result = leftValue - right.intValue();
        	} else if (right instanceof Long) {
        		result = leftValue - right.longValue();
        	} else if (right instanceof Float) {
        		result = leftValue - right.floatValue();
        	} else if (right instanceof Double) {
        		result = leftValue - right.doubleValue();
        	} else {
        		throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
        	}
        } else {
        	// A left operand outside the handled types is rejected before the right operand's type
        	// is checked.
        	throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", left));
        }
		return result;
	}
	
	public SubtractNode(Operator kind) {
		super(kind);
	}
}
