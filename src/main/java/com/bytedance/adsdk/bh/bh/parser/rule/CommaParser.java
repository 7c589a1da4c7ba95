/*
 * Turns ',' into a comma marker token that CallParser later uses to split call arguments; any
 * other character is passed on unchanged.
 */
package com.bytedance.adsdk.bh.bh.parser.rule;

import com.bytedance.adsdk.expr.node.PunctuationToken;
import com.bytedance.adsdk.bh.bh.parser.ChainedParser;
import com.bytedance.adsdk.bh.bh.token.Punctuation;

import java.util.LinkedList;

public class CommaParser extends AbstractTokenParser {

    @Override
    public final int parse(String expression, int position, LinkedList tokens, ChainedParser nextParser) {

        if (',' != charAt(position, expression)) return nextParser.parse(expression, position, tokens);

        tokens.push(new PunctuationToken(Punctuation.COMMA));
        return position + 1;
    }
}
