/*
 * Reads a single-quoted string literal into a StringLiteralNode and returns the index after the
 * closing quote; there is no escape handling, so the first following quote ends it.
 */
package com.bytedance.adsdk.bh.bh.parser.rule;

import com.bytedance.adsdk.expr.node.StringLiteralNode;
import com.bytedance.adsdk.bh.bh.parser.ChainedParser;
import com.bytedance.adsdk.expr.error.ParseException;

import java.util.LinkedList;

public class StringLiteralParser extends AbstractTokenParser {

    @Override
    public final int parse(String expression, int position, LinkedList tokens, ChainedParser nextParser) {

        if ('\'' != charAt(position, expression)) return nextParser.parse(expression, position, tokens);

        int next = position + 1;
        int size = expression.length();

        int endPosition = next;

        while (endPosition < size) {

            char c = charAt(endPosition, expression);

            if (c != '\'') {

                endPosition++;

            } else break;
        }

        // The loop also ends at the end of text; then the sentinel from charAt is not a quote and
        // the literal is unterminated.
        if (charAt(endPosition, expression) != '\'') {

            throw new ParseException("String expression not surrounded by ',problem area:" + expression.substring(position));

        }

        // For "'ab'+x" from 0, data is "ab" and 4 is returned.
        String data = expression.substring(next, endPosition);

        StringLiteralNode n = new StringLiteralNode(data);
        tokens.push(n);
        endPosition += 1;
        return endPosition;
    }
}
