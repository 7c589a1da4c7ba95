/*
 * Evaluates a binary multiplication node. The left child is evaluated first and the right second,
 * and a null from either side returns null. Both values are cast to Number and multiplied with
 * Java's numeric widening, which is chosen by the boxed types of the two operands. A non-Number
 * operand fails the cast, and an unhandled Number subclass throws UnsupportedOperationException.
 */
package com.bytedance.adsdk.expr.node;

import com.baidu.mobads.sdk.internal.EngineMessages;
import com.bytedance.adsdk.bh.bh.token.Operator;

import java.util.Map;

public class MultiplyNode extends OperatorNode {
	
	@Override
	public final Object evaluate(Map bindings) {
		Object leftResult = this.left.evaluate(bindings);
		// When the left side is null, the right subtree is skipped entirely.
		if (leftResult == null) {
			return null;
		}
		Object rightResult = this.right.evaluate(bindings);
		if (rightResult == null) {
			return null;
		}
		// There is no String branch here, so a String operand throws ClassCastException at this
		// cast.
		Number left = (Number) leftResult;
		Number right = (Number) rightResult;
        Object result = null;
    	// Short and Byte are read as int, so Byte 3 * Short 4 gives Integer 12.
    	if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
    		int leftValue = left.intValue();
    		if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
        		// int times int wraps in 32 bits, so Integer 50000 * Integer 50000 gives
        		// -1794967296 instead of 2500000000.
        		result = leftValue * right.intValue();
        	} else if (right instanceof Long) {
        		// int times long widens to long, so Integer 3 * Long 4 gives Long 12.
        		result = leftValue * right.longValue();
        	} else if (right instanceof Float) {
        		result = leftValue * right.floatValue();
        	} else if (right instanceof Double) {
        		result = leftValue * right.doubleValue();
        	} else {
        		// Any right operand outside the four handled families, such as BigInteger, is
        		// rejected.
        		throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
        	}
        } else if (left instanceof Long) {
        	long leftValue = left.longValue();
    		if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
        		result = leftValue * right.intValue();
        	} else if (right instanceof Long) {
        		// long times long wraps in 64 bits on overflow.
        		result = leftValue * right.longValue();
        	} else if (right instanceof Float) {
        		result = leftValue * right.floatValue();
        	} else if (right instanceof Double) {
        		result = leftValue * right.doubleValue();
        	} else {
        		throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
        	}
        } else if (left instanceof Float) {
        	// A float combined with an int, long or float yields a Float, so Float 0.5 * Integer 4
        	// gives Float 2.0; combined with a Double it yields a Double.
        	float leftValue = left.floatValue();
    		if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
        		result = leftValue * right.intValue();
        	} else if (right instanceof Long) {
        		result = leftValue * right.longValue();
        	} else if (right instanceof Float) {
        		result = leftValue * right.floatValue();
        	} else if (right instanceof Double) {
        		result = leftValue * right.doubleValue();
        	} else {
        		throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
        	}
        } else if (left instanceof Double) {
        	double leftValue = left.doubleValue();
    		if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
        		// A double left operand makes every product a Double, so Double 1.5 * Integer 2
        		// gives Double 3.0.
        		result = leftValue * right.intValue();
        	} else if (right instanceof Long) {
        		result = leftValue * right.longValue();
        	} else if (right instanceof Float) {
        		result = leftValue * right.floatValue();
        	} else if (right instanceof Double) {
        		result = leftValue * right.doubleValue();
        	} else {
        		throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
        	}
        } else {
        	// A left operand of an unhandled Number type is rejected without inspecting the right
        	// operand.
        	throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", left));
        }
		return result;
	}
	
	public MultiplyNode(Operator kind) {
		super(kind);
	}
}
