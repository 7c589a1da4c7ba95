/*
 * Base for the tokenizer rules: each rule either consumes text at a position and pushes a token
 * onto the front of the list, or passes the same position to the next parser, and returns where
 * scanning resumes.
 */
package com.bytedance.adsdk.bh.bh.parser.rule;

import com.bytedance.adsdk.bh.bh.evaluate.CharClass;
import com.bytedance.adsdk.bh.bh.parser.ChainedParser;

import java.util.LinkedList;

public abstract class AbstractTokenParser {

    public abstract int parse(String expression, int position, LinkedList tokens, ChainedParser nextParser);

    public static char charAt(int position, String expression) {

        // Past the end a fixed sentinel char is returned instead of throwing, so scanning loops
        // can read one past the end without bounds checks.
        return position >= expression.length() ? (char) 26 : expression.charAt(position);

    }

    /**
     * Returns the index of the first character from position on that is neither letter nor digit;
     * e.g. "ab1+" from 0 gives 3.
     */
    public int getIdentifier(int position, String expression) {

        int i = 0;

        while (true) {

            int newPos = i + position;
            char c = charAt(newPos, expression);

            if (CharClass.isLetter(c) || CharClass.isDigit(c)) {

                i++;
                continue;

            }

            return newPos;

        }

    }
}
