/*
 * Reads integer or decimal literals, with an optional leading minus, into a NumberToken holding
 * the narrowest boxed type that fits. A '-' is taken as a sign only when the stack is empty or its
 * top token is an operator; otherwise it is left to later rules.
 */
package com.bytedance.adsdk.bh.bh.parser.rule;

import com.bytedance.adsdk.expr.engine.ast.ExprNode;
import com.bytedance.adsdk.expr.node.NumberToken;
import com.bytedance.adsdk.bh.bh.evaluate.CharClass;
import com.bytedance.adsdk.bh.bh.parser.ChainedParser;
import com.bytedance.adsdk.bh.bh.token.Operator;

import java.util.LinkedList;

public class NumberParser extends AbstractTokenParser {

    @Override
    public final int parse(String expression, int position, LinkedList tokens, ChainedParser nextParser) {

        boolean startsNumber = false;
        char c = charAt(position, expression);

        if ('-' == c) {

            ExprNode previous = (ExprNode) tokens.peek();

            // In "3 - -2" the second '-' follows an operator token, so -2 is read as one number; a
            // sign not followed by a digit is an error.
            if (previous != null && previous.getResultType() instanceof Operator || previous == null) {

                c = charAt(position + 1, expression);

                if (!CharClass.isDigit(c))
                    throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:" + expression.substring(0, position));

                startsNumber = true;

            }

        } else {

            c = charAt(position, expression);
            startsNumber = CharClass.isDigit(c);

        }
        /* 如果初始字符不是数字，继续后续解析器 */
        if (!startsNumber) return nextParser.parse(expression, position, tokens);

        int i = 0;
        int idx = position;
        boolean isFloat = false;
        if (charAt(position, expression) == '-') i++;
        while (true) {
            c = charAt(idx + i, expression);
            // digits, plus at most one decimal point
            if (CharClass.isDigit(c) || (!isFloat && '.' == c)) {

                i++;
                if (c == '.') isFloat = true;
                continue;

            }
            if (c == '.')
                throw new IllegalArgumentException("Illegal negative number format, problem interval:" + expression.substring(position, idx + i));

            String data = expression.substring(position, idx + i);
            NumberToken token = new NumberToken();

            // Decimals become Float, or Double when the Float overflows to infinity; whole numbers
            // become Integer, or Long past the int range, e.g. "3000000000".
            if (data.indexOf('.') >= 0) {

                Float floatValue = Float.valueOf(data);
                token.value = floatValue;
                if (Float.isInfinite(floatValue.floatValue())) {

                    token.value = Double.valueOf(data);

                }

            } else {

                try {

                    token.value = Integer.valueOf(data);

                } catch (NumberFormatException ex) {

                    token.value = Long.valueOf(data);

                }

            }
            tokens.push(token);
            // i counts the sign and every character read, so this is the index right after the
            // literal.
            return position + i;

        }
    }
}
