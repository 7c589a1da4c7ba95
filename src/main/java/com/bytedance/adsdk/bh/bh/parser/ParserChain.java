package com.bytedance.adsdk.bh.bh.parser;

import com.bytedance.adsdk.bh.bh.evaluate.ExpressionBuilder;
import com.bytedance.adsdk.bh.bh.parser.rule.AbstractTokenParser;
import com.bytedance.adsdk.bh.bh.parser.rule.CallParser;
import com.bytedance.adsdk.bh.bh.parser.rule.CommaParser;
import com.bytedance.adsdk.bh.bh.parser.rule.FunctionNameParser;
import com.bytedance.adsdk.bh.bh.parser.rule.IdentifierParser;
import com.bytedance.adsdk.bh.bh.parser.rule.LeftParenParser;
import com.bytedance.adsdk.bh.bh.parser.rule.NumberParser;
import com.bytedance.adsdk.bh.bh.parser.rule.OperatorParser;
import com.bytedance.adsdk.bh.bh.parser.rule.StringLiteralParser;
import com.bytedance.adsdk.bh.bh.parser.rule.WhitespaceParser;
import com.bytedance.adsdk.expr.engine.ast.ExprNode;
import com.bytedance.adsdk.expr.error.ParseException;

import java.util.Collections;
import java.util.LinkedList;

/**
 * Chains the token rules and turns an expression string into a tree. Each link hands a character
 * to its rule, and the rule passes what it does not take to the next link. Number comes before
 * Operator so that a leading '-' can start a negative number, LeftParen before FunctionName so
 * that a bare '(' is a group, and FunctionName before Identifier so that 'f(' is a call.
 */
public class ParserChain implements ChainedParser {

    private static final AbstractTokenParser[] RULES = {
            new WhitespaceParser(), new NumberParser(), new StringLiteralParser(), new OperatorParser(),
            new LeftParenParser(), new CommaParser(), new CallParser(), new FunctionNameParser(),
            new IdentifierParser()};

    private static final ParserChain HEAD = new ParserChain(0);

    private final int index;
    private final ParserChain next;

    private ParserChain(int index) {
        this.index = index;
        this.next = index < RULES.length ? new ParserChain(index + 1) : null;
    }

    /**
     * Past the last rule only the end of the text (reached through trailing spaces) is accepted.
     */
    @Override
    public int parse(String expression, int position, LinkedList tokens) {
        if (next != null) return RULES[index].parse(expression, position, tokens, next);
        if (position >= expression.length()) return position;
        throw new ParseException("Unrecognized:" + expression.substring(position));
    }

    /**
     * Parses the whole expression; evaluate the result with a map of variables.
     */
    public static ExprNode parse(String expression) {
        LinkedList tokens = new LinkedList();
        int position = 0;
        while (position < expression.length()) position = HEAD.parse(expression, position, tokens);
        // The rules push each token at the head; the builder wants them in source order.
        Collections.reverse(tokens);
        return ExpressionBuilder.buildTree(tokens, expression, position);
    }
}
