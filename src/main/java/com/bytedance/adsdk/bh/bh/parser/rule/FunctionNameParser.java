/*
 * Recognizes a function name: a run of letters and digits followed directly by '(' becomes a
 * FunctionCallNode on the stack, and the position moves past the '('.
 */
package com.bytedance.adsdk.bh.bh.parser.rule;

import com.bytedance.adsdk.expr.node.FunctionCallNode;
import com.bytedance.adsdk.bh.bh.evaluate.CharClass;
import com.bytedance.adsdk.bh.bh.parser.ChainedParser;

import java.util.LinkedList;

public class FunctionNameParser extends AbstractTokenParser {

    @Override
    public final int parse(String expression, int position, LinkedList tokens, ChainedParser nextParser) {

        int i = position;
        while (true) {

            char c = charAt(i, expression);

            if (CharClass.isLetter(c) || CharClass.isDigit(c)) {

                i++;
                continue;

            }

            if (c == '(') {

                String name = expression.substring(position, i);
                FunctionCallNode node = new FunctionCallNode();
                node.functionName = name;
                tokens.push(node);
                i++;
                return i;

            }
            // No '(' right after the run, as in "f (x)" or a plain name, so nothing is consumed
            // and the original position goes on.
            return nextParser.parse(expression, position, tokens);
        }
    }
}
