/*
 * On ')', pops tokens from the front of the stack until a function-call node or a left-paren
 * marker. A call's tokens are split at commas, and each piece is built into an argument tree. The
 * call node is then pushed back. A plain group becomes one tree that replaces it, and the marker
 * is dropped.
 */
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
    public final int parse(String expression, int position, LinkedList tokens, ChainedParser nextParser) {

        if (')' != charAt(position, expression)) return nextParser.parse(expression, position, tokens);
        LinkedList group = new LinkedList();

        ExprNode node;
        while (true) {

            // pollFirst takes the latest token; addFirst keeps group in source order.
            node = (ExprNode) tokens.pollFirst();
            if (node != null)
                if ((node.getResultType() != CallKind.METHOD && node.getResultType() != Punctuation.LEFT_PAREN)) {

                    group.addFirst(node);
                    continue;

                }
            break;

        }
        // An empty stack here means ')' had no matching opener; the message carries the text read
        // so far.
        if (node == null) throw new IllegalArgumentException(expression.substring(0, position));

        if (node.getResultType() == CallKind.METHOD) {

            FunctionCallNode call = (FunctionCallNode) node;

            LinkedList args = new LinkedList();
            LinkedList argumentTokens = new LinkedList();

            for (Object token : group) {

                node = (ExprNode) token;
                // For "max(1,2)" the group is [1, COMMA, 2], giving two argument trees.
                if (node.getResultType() == Punctuation.COMMA) {

                    ExprNode argument = ExpressionBuilder.buildTree(argumentTokens, expression, position);
                    args.add(argument);

                    argumentTokens.clear();
                    continue;

                }
                argumentTokens.addLast(node);

            }
            // The last argument has no trailing comma, so it is built here; for "f()" nothing was
            // collected and arguments stays empty.
            if (!argumentTokens.isEmpty()) {

                ExprNode argument = ExpressionBuilder.buildTree(argumentTokens, expression, position);
                args.add(argument);

            }
            call.arguments = (ExprNode[]) args.toArray(new ExprNode[args.size()]);
            tokens.push(call);
            return position + 1;
        }
        tokens.push(ExpressionBuilder.buildTree(group, expression, position));
        return position + 1;
    }
}
