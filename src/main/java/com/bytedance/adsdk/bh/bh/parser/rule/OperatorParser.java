/*
 * Reads an operator from the symbol table in Operator.bySymbol, preferring a two-character symbol
 * over a single one. Characters outside the listed set go to the next rule; a listed character
 * that forms no known symbol is an error.
 */
package com.bytedance.adsdk.bh.bh.parser.rule;

import com.bytedance.adsdk.expr.node.OperatorToken;
import com.bytedance.adsdk.bh.bh.parser.ChainedParser;
import com.bytedance.adsdk.bh.bh.token.Operator;

import java.util.HashMap;
import java.util.LinkedList;

public class OperatorParser extends AbstractTokenParser {

    @Override
    public final int parse(String expression, int position, LinkedList tokens, ChainedParser nextParser) {

        char c = charAt(position, expression);

        if ('+' == c ||
                '-' == c ||
                '*' == c ||
                '/' == c ||
                '%' == c ||
                '=' == c ||
                '>' == c ||
                '<' == c ||
                '!' == c ||
                '&' == c ||
                '|' == c ||
                '?' == c ||
                ':' == c) {

            char a = charAt(position, expression);
            int next = position + 1;
            char b = charAt(next, expression);

            // The current and next character are tried together first, so a two-character key wins
            // over its first character alone.
            String symbol = new String(new char[]{
                    a,
                    b});

            HashMap operators = Operator.bySymbol;

            if (operators.get(symbol) != null) {

                Operator operator = (Operator) operators.get(symbol);
                tokens.push(new OperatorToken(operator));
                return position + 2;

            } else {

                String symbolStr = String.valueOf(charAt(position, expression));

                // Neither the pair nor the single character is a key, so the error names the
                // character and the text before it.
                if (operators.get(symbolStr) == null) {

                    throw new IllegalArgumentException("Unrecognized:" + symbolStr + "examine:" + expression.substring(0, position));

                } else {

                    Operator op = (Operator) operators.get(symbolStr);
                    tokens.push(new OperatorToken(op));
                    return next;

                }

            }

        } else return nextParser.parse(expression, position, tokens);// 判断下一个解析器是否处理
    }
}
