/*
 * Skips spaces, not tabs or newlines, then always hands the new position to the next rule, so it
 * never pushes a token itself.
 */
package com.bytedance.adsdk.bh.bh.parser.rule;

import com.bytedance.adsdk.bh.bh.parser.ChainedParser;

import java.util.LinkedList;

public class WhitespaceParser extends AbstractTokenParser {

    @Override
    public final int parse(String expression, int position, LinkedList tokens, ChainedParser nextParser) {

        while (charAt(position, expression) == ' ') position++;
        return nextParser.parse(expression, position, tokens);
    }
}
