package com.bytedance.adsdk.bh.bh.parser.rule;

import com.bytedance.adsdk.expr.engine.ast.ExprNode;
import com.bytedance.adsdk.expr.node.FunctionCallNode;
import com.bytedance.adsdk.bh.bh.evaluate.ExpressionBuilder;
import com.bytedance.adsdk.bh.bh.parser.ChainedParser;
import com.bytedance.adsdk.bh.bh.token.CallKind;
import com.bytedance.adsdk.bh.bh.token.Punctuation;

import java.util.LinkedList;

public class CallParser extends AbstractTokenParser {

    @Override
    public final int parse(String expression, int position, LinkedList tokens, ChainedParser inParser) {

        // ')' pushes no token; it folds everything back to the nearest open marker.
        if (')' != charAt(position, expression)) return inParser.parse(expression, position, tokens);
        LinkedList tmp = new LinkedList();

        ExprNode node;
        while (true) {

            // pollFirst takes the latest token; addFirst keeps tmp in source order.
            node = (ExprNode) tokens.pollFirst();
            if (node != null)
                if ((node.getResultType() != CallKind.METHOD && node.getResultType() != Punctuation.LEFT_PAREN)) {

                    tmp.addFirst(node);
                    continue;

                }
            break;

        }
        // No open marker means an unbalanced ')', which throws with the text before it.
        if (node == null) throw new IllegalArgumentException(expression.substring(0, position));

        // The call node replaces its own marker with the finished call.
        if (node.getResultType() == CallKind.METHOD) {

            FunctionCallNode f = (FunctionCallNode) node;

            LinkedList args = new LinkedList();
            LinkedList tmp2 = new LinkedList();

            // Split at commas: 'f(a,b+1)' gives two arguments; an empty final segment adds none.
            for (Object obj : tmp) {

                node = (ExprNode) obj;
                if (node.getResultType() == Punctuation.COMMA) {

                    ExprNode pNode = ExpressionBuilder.buildTree(tmp2, expression, position);
                    args.add(pNode);

                    tmp2.clear();
                    continue;

                }
                tmp2.addLast(node);

            }
            if (!tmp2.isEmpty()) {

                ExprNode pNode = ExpressionBuilder.buildTree(tmp2, expression, position);
                args.add(pNode);

            }
            f.arguments = (ExprNode[]) args.toArray(new ExprNode[args.size()]);
            tokens.push(f);
            return position + 1;
        }
        // Plain parentheses: the group becomes one subtree and the LEFT_PAREN marker is dropped.
        tokens.push(ExpressionBuilder.buildTree(tmp, expression, position));
        return position + 1;
    }
}
