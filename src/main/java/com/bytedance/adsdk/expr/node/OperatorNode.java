package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.expr.engine.ast.ExprNode;
import com.bytedance.adsdk.bh.bh.token.Operator;
import com.bytedance.adsdk.bh.bh.token.TokenKind;
import com.bytedance.adsdk.bh.bh.token.TokenType;

/**
 * Abstract base class for infix operator nodes in the expression AST.
 *
 * <p>An {@code OperatorNode} holds references to its left and right operand
 * sub-trees and the {@link Operator} token of the operation.  Subclasses
 * implement the actual evaluation logic.</p>
 */
public abstract class OperatorNode implements ExprNode {

    /** The operator token that identifies this node's operation. */
    public final Operator operator;

    /** The left-hand operand expression node. */
    public ExprNode left;

    /** The right-hand operand expression node. */
    public ExprNode right;

    /**
     * Constructs an {@code OperatorNode} with the given operator token.
     *
     * @param operator the operator token
     */
    public OperatorNode(Operator operator) {
        this.operator = operator;
    }

    /**
     * Returns the human-readable string description of this node,
     * formatted as {@code left operator right}.
     *
     * @return the describe string for this node
     */
    @Override
    public final String describe() {
        // left and right must be assigned before this is called. Parts are joined with no spaces
        // or parentheses, so left a, operator && and right b give "a&&b", and nesting is not
        // visible in the output.
        StringBuilder sb = new StringBuilder();
        sb.append(left.describe());
        sb.append(operator.text);
        sb.append(right.describe());
        return sb.toString();
    }

    /**
     * Returns the result type token for this node.
     *
     * @return {@link TokenType#OPERATOR_RESULT}
     */
    @Override
    public final TokenKind getResultType() {
        // Every operator subclass reports this same result type, whatever its operands.
        return TokenType.OPERATOR_RESULT;
    }

    /**
     * Returns the human-readable expression string for this node.
     *
     * <p>Delegates to {@link #describe()}.</p>
     *
     * @return the describe string
     */
    @Override
    public String toString() {
        return describe();
    }
}
