/*
 * Operator symbols with folding priorities from 5 (* / %) down to 0 (? and :); the static block
 * indexes each constant by its text in bySymbol.
 */
package com.bytedance.adsdk.bh.bh.token;

import java.util.HashMap;

public enum Operator implements TokenKind {

    MULTI("*", 5),

    DIVISION("/", 5),

    MOD("%", 5),

    PLUS("+", 4),

    MINUS("-", 4),

    GT(">", 3),

    LT("<", 3),

    GT_EQ(">=", 3),

    LT_EQ("<=", 3),

    EQ("==", 3),

    NOT_EQ("!=", 3),

    DOUBLE_AMP("&&", 2),

    DOUBLE_BAR("||", 1),

    /**
     * Priority 0 keeps ? and : out of the binary folding; ExpressionBuilder folds them last.
     */
    QUESTION("?", 0),

    COLON(":", 0);

    /**
     * Keyed by symbol string, so ">=" gives GT_EQ; all fifteen texts differ, so no entry
     * overwrites another.
     */
    public static final HashMap bySymbol = new HashMap(128);

    static {

        for (Operator operator : values()) {

            bySymbol.put(operator.text, operator);

        }

    }

    public final String text;

    /**
     * Folding priority, 5 binds tightest.
     */
    public final int priority;

    Operator(String text, int priority) {

        this.text = text;
        this.priority = priority;

    }

}
