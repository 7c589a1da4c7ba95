/*
 * Pushes a left-paren marker for '(' so CallParser knows where a plain group starts; a '(' already
 * consumed after a function name never gets one.
 */
package com.bytedance.adsdk.bh.bh.parser.rule;

import com.bytedance.adsdk.expr.node.PunctuationToken;
import com.bytedance.adsdk.bh.bh.parser.ChainedParser;
import com.bytedance.adsdk.bh.bh.token.Punctuation;

import java.util.LinkedList;

public class LeftParenParser extends AbstractTokenParser {

    @Override
    public final int parse(String expression, int position, LinkedList tokens, ChainedParser nextParser) {

        if ('(' != charAt(position, expression)) return nextParser.parse(expression, position, tokens);

        tokens.push(new PunctuationToken(Punctuation.LEFT_PAREN));
        return position + 1;
    }
}
