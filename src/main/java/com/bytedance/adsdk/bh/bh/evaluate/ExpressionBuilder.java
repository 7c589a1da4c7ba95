/*
 * Builds one expression tree from a flat, already tokenized sequence of nodes, and gives a
 * truthiness rule for evaluated values. buildTree first rejects any punctuation node. It then
 * makes five left-to-right passes, from operator priority 5 down to 1, and each pass replaces runs
 * of operand, operator, operand at that priority with a single operator node. A last pass folds
 * question and colon runs into ternary nodes. The punctuation check and the adjacent-operator
 * check throw IllegalArgumentException with s cut at pos as the message; the other failures throw
 * without that text.
 */
package com.bytedance.adsdk.bh.bh.evaluate;

import com.bytedance.adsdk.expr.engine.ast.ExprNode;
import com.bytedance.adsdk.bh.bh.token.Operator;
import com.bytedance.adsdk.bh.bh.token.Punctuation;
import com.bytedance.adsdk.expr.node.AddNode;
import com.bytedance.adsdk.expr.node.AndNode;
import com.bytedance.adsdk.expr.node.DivNode;
import com.bytedance.adsdk.expr.node.EqualNode;
import com.bytedance.adsdk.expr.node.GreaterOrEqualNode;
import com.bytedance.adsdk.expr.node.LessThanNode;
import com.bytedance.adsdk.expr.node.ModNode;
import com.bytedance.adsdk.expr.node.MultiplyNode;
import com.bytedance.adsdk.expr.node.NotEqualNode;
import com.bytedance.adsdk.expr.node.GreaterThanNode;
import com.bytedance.adsdk.expr.node.LessOrEqualNode;
import com.bytedance.adsdk.expr.node.OperatorNode;
import com.bytedance.adsdk.expr.node.OrNode;
import com.bytedance.adsdk.expr.node.SubtractNode;
import com.bytedance.adsdk.expr.node.TernaryNode;

import java.util.AbstractList;
import java.util.Deque;
import java.util.LinkedList;

public class ExpressionBuilder {

    /**
     * tokenList holds operands and operator nodes in source order, told apart by getResultType().
     * s and pos are used only to build error messages, and all folding happens on copies of the
     * list.
     */
    public static ExprNode buildTree(
            AbstractList<ExprNode> tokenList,
            String s,
            int pos
    ) {
        // Any node whose result type is Punctuation rejects the whole list before any folding is
        // tried.
        if (tokenList.stream().anyMatch(x -> x.getResultType() instanceof Punctuation)) {
            throw new IllegalArgumentException(s.substring(0, pos));
        }
        Deque<ExprNode> list = new LinkedList<>(tokenList);
        // fold binary operators one precedence level per pass, from level 5 down to 1
        for (int priority = 5; priority > 0; priority--) {
            Deque<ExprNode> newList = new LinkedList<>();
            for (ExprNode token : list) {
                // An operator of this pass's priority waiting at the tail is folded as soon as the
                // next item arrives. For a - b - c in the pass for minus, a and - are appended, b
                // produces a - b, then c produces (a - b) - c, so equal priorities group left to
                // right. Operators of other priorities pass through unchanged for a later pass.
                if (!newList.isEmpty() && newList.peekLast().getResultType() instanceof Operator && ((Operator) newList.peekLast().getResultType()).priority == priority) {
                    ExprNode op = newList.pollLast();
                    ExprNode left = newList.pollLast();
                    // Two operators side by side leave an operator in an operand slot here, and
                    // that is reported as IllegalArgumentException with s cut at pos.
                    if (left.getResultType() instanceof Operator || token.getResultType() instanceof Operator) {
                        throw new IllegalArgumentException(s.substring(0, pos));
                    }
                    OperatorNode operatorNode;
                    // Any operator type not listed here that holds the current priority throws
                    // UnsupportedOperationException naming that type.
                    switch ((Operator) op.getResultType()) {
                        case MINUS:
                            operatorNode = new SubtractNode(Operator.MINUS);
                            break;
                        case PLUS:
                            operatorNode = new AddNode(Operator.PLUS);
                            break;
                        case DIVISION:
                            operatorNode = new DivNode(Operator.DIVISION);
                            break;
                        case MULTI:
                            operatorNode = new MultiplyNode(Operator.MULTI);
                            break;
                        case MOD:
                            operatorNode = new ModNode(Operator.MOD);
                            break;
                        case EQ:
                            operatorNode = new EqualNode(Operator.EQ);
                            break;
                        case NOT_EQ:
                            operatorNode = new NotEqualNode(Operator.NOT_EQ);
                            break;
                        case GT:
                            operatorNode = new GreaterThanNode(Operator.GT);
                            break;
                        case LT:
                            operatorNode = new LessThanNode(Operator.LT);
                            break;
                        case GT_EQ:
                            operatorNode = new GreaterOrEqualNode(Operator.GT_EQ);
                            break;
                        case LT_EQ:
                            operatorNode = new LessOrEqualNode(Operator.LT_EQ);
                            break;
                        case DOUBLE_AMP:
                            operatorNode = new AndNode(Operator.DOUBLE_AMP);
                            break;
                        case DOUBLE_BAR:
                            operatorNode = new OrNode(Operator.DOUBLE_BAR);
                            break;
                        default:
                            throw new UnsupportedOperationException(op.getResultType().toString());
                    }
                    operatorNode.left = left;
                    operatorNode.right = token;
                    // The new node counts as an operand for the rest of this pass, so it can
                    // become the left side of the next fold.
                    newList.addLast(operatorNode);
                } else
                    newList.addLast(token);
            }
            list = newList;
        }
        // After the binary passes only operands and QUESTION or COLON operators should remain.
        // This pass folds cond ? a : b in the same way, when the item after a COLON arrives.
        Deque<ExprNode> newList = new LinkedList<>();
        for (ExprNode token : list) {
            // For a ? b : c the deque holds a, ?, b, : when c arrives. The colon is dropped, b
            // becomes whenTrue, the question mark is checked, and a becomes the condition.
            if (!newList.isEmpty() && newList.peekLast().getResultType() == Operator.COLON) {
                newList.pollLast();
                ExprNode whenTrue = newList.pollLast();
                // Anything other than QUESTION two slots below the colon fails with an
                // IllegalStateException that carries no message.
                if (newList.pollLast().getResultType() != Operator.QUESTION)
                    throw new IllegalStateException();
                ExprNode condition = newList.pollLast();
                TernaryNode ternaryNode = new TernaryNode();
                ternaryNode.condition = condition;
                ternaryNode.whenTrue = whenTrue;
                ternaryNode.whenFalse = token;
                newList.addLast(ternaryNode);
            } else
                newList.addLast(token);
        }
        // Exactly one node must remain. For example, two operands with no operator between them
        // leave two items and throw.
        if (newList.size() != 1)
            throw new IllegalStateException();
        return newList.getFirst();
    }

    /**
     * Null and Boolean false are falsy. Numbers are truthy only when not below zero, so 0 is true
     * and -0.5 is false. Every other object, including any String and Boolean true, is truthy.
     */
    public static boolean isTruthy(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            if (!(Boolean) value)
                return false;
        }
        if (value instanceof Number) {
            // The test goes through floatValue, so NaN counts as truthy because NaN < 0 is false.
            return !(((Number) value).floatValue() < 0);
        }
        return true;
    }

}
