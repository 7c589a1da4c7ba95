/*
 * Punctuation kinds with their source text, indexed by that text in bySymbol.
 */
package com.bytedance.adsdk.bh.bh.token;

import java.util.HashMap;

public enum Punctuation implements TokenKind {

    LEFT_PAREN("("),

    RIGHT_PAREN(")"),

    LEFT_BRACKET("["),

    RIGHT_BRACKET("]"),

    COMMA(",");

    public static final HashMap bySymbol = new HashMap(128);

    static {

        // Enum constants are built before this block runs, so each text is already set.
        for (Punctuation punctuation : values()) {

            bySymbol.put(punctuation.text, punctuation);

        }

    }

    public final String text;

    Punctuation(String symbol) {

        this.text = symbol;

    }

}
