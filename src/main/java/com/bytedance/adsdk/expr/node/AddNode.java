/*
 * Evaluates a binary addition node. Both child subtrees are evaluated against the same bindings
 * map, left first, and a null from either side makes the whole result null. If either value is a
 * String, the two are concatenated with a per-thread StringBuilder. Otherwise both must be
 * Numbers, and they are added under Java's usual numeric widening, so the boxed result is an
 * Integer, Long, Float or Double. Any other Number subclass raises UnsupportedOperationException
 * with a message built from the offending operand.
 */
package com.bytedance.adsdk.expr.node;

import com.baidu.mobads.sdk.internal.EngineMessages;
import com.bytedance.adsdk.bh.bh.token.Operator;

import java.util.Map;

public class AddNode extends OperatorNode {
	
	// Per-thread builder reused for string concatenation
	public static final ThreadLocal<StringBuilder> builderPool = new ThreadLocal<StringBuilder>() {
		@Override
		public final StringBuilder initialValue() {
			return new StringBuilder();
		}
	};
	
	@Override
	public final Object evaluate(Map bindings) {
		Object leftResult = this.left.evaluate(bindings);
		// Returning here means the right subtree is never evaluated when the left side is null.
		if (leftResult == null) {
			return null;
		}
		Object rightResult = this.right.evaluate(bindings);
		if (rightResult == null) {
			return null;
		}
        Object result = null;
		// Either operand being a string turns the addition into concatenation
		if (leftResult instanceof String || rightResult instanceof String) {
			final StringBuilder sb = builderPool.get();
			// A non-String operand is appended through its string form, so "n=" + 5 gives "n=5"
			// and 1.5 + "x" gives "1.5x".
			sb.append(leftResult);
			sb.append(rightResult);
			result = sb.toString();
			// The builder is reset after toString so the next call on this thread starts empty;
			// without this, earlier results would be prefixed onto later ones.
			sb.setLength(0);
		} else {
			// Neither operand is a String here, so a value that is not a Number, such as a
			// Boolean, fails this cast with ClassCastException.
			Number left = (Number) leftResult;
            Number right = (Number) rightResult;
        	// Short and Byte are read as int, so Short 2 + Byte 3 produces Integer 5.
        	if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
        		int leftValue = left.intValue();
        		if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            		// int plus int stays int and wraps on overflow, so Integer.MAX_VALUE + 1 gives
            		// Integer.MIN_VALUE.
            		result = leftValue + right.intValue();
            	} else if (right instanceof Long) {
            		// int plus long widens to long, so Integer 2 + Long 3 gives Long 5.
            		result = leftValue + right.longValue();
            	} else if (right instanceof Float) {
            		result = leftValue + right.floatValue();
            	} else if (right instanceof Double) {
            		result = leftValue + right.doubleValue();
            	} else {
            		// A right operand of any other Number subclass, such as BigDecimal, is
            		// rejected.
            		throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            	}
            } else if (left instanceof Long) {
            	long leftValue = left.longValue();
        		if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            		result = leftValue + right.intValue();
            	} else if (right instanceof Long) {
            		result = leftValue + right.longValue();
            	} else if (right instanceof Float) {
            		result = leftValue + right.floatValue();
            	} else if (right instanceof Double) {
            		result = leftValue + right.doubleValue();
            	} else {
            		throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            	}
            } else if (left instanceof Float) {
            	// A float combined with an int or long stays float, while a float combined with a
            	// Double becomes double, so Float 1.5 + Double 2.0 gives Double 3.5.
            	float leftValue = left.floatValue();
        		if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            		result = leftValue + right.intValue();
            	} else if (right instanceof Long) {
            		result = leftValue + right.longValue();
            	} else if (right instanceof Float) {
            		result = leftValue + right.floatValue();
            	} else if (right instanceof Double) {
            		result = leftValue + right.doubleValue();
            	} else {
            		throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            	}
            } else if (left instanceof Double) {
            	double leftValue = left.doubleValue();
        		if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            		result = leftValue + right.intValue();
            	} else if (right instanceof Long) {
            		result = leftValue + right.longValue();
            	} else if (right instanceof Float) {
            		result = leftValue + right.floatValue();
            	} else if (right instanceof Double) {
            		result = leftValue + right.doubleValue();
            	} else {
            		throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", right));
            	}
            } else {
            	// A left operand that is not one of the six handled boxed types is rejected before
            	// the right operand is inspected.
            	throw new UnsupportedOperationException(EngineMessages.withTypeName("This type of addition operation is not supported", left));
            }
		}
	 	return result;
	}
	
	public AddNode(Operator kind) {
		super(kind);
	}
}
