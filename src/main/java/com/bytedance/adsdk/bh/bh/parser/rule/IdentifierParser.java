/*
 * Reads a name that starts with a letter or '$' and pushes it as a keyword node when it matches a
 * Keyword case-insensitively, otherwise as a name token.
 */
package com.bytedance.adsdk.bh.bh.parser.rule;

import com.bytedance.adsdk.expr.node.KeywordNode;
import com.bytedance.adsdk.expr.node.NameToken;
import com.bytedance.adsdk.bh.bh.evaluate.CharClass;
import com.bytedance.adsdk.bh.bh.parser.ChainedParser;
import com.bytedance.adsdk.bh.bh.token.Keyword;

import java.util.LinkedList;

public class IdentifierParser extends AbstractTokenParser {

    @Override
    public final int parse(String expression, int position, LinkedList tokens, ChainedParser nextParser) {

        char c = charAt(position, expression);
        if (CharClass.isLetter(c) || '$' == c) {

            int i = 0;

            while (true) {

                int np = i + position;

                c = charAt(np, expression);
                // Dots, brackets, '_', '-' and '$' stay inside the name, so "a.b[0]" is one token
                // and "a-b" without spaces is one token too.
                if (CharClass.isLetter(c) || CharClass.isDigit(c) || '.' == c || '[' == c || ']' == c || '_' == c || '-' == c || '$' == c) {

                    i++;
                    continue;
                }

                String name = expression.substring(position, np);

                // The lookup lower-cases the text, so "TRUE" and "Null" match, while the node
                // keeps the original spelling.
                if (Keyword.byName.get(name.toLowerCase()) != null) {

                    tokens.push(new KeywordNode(name));

                } else tokens.push(new NameToken(name));

                return np;

            }

        }
        return nextParser.parse(expression, position, tokens);
    }
}
