/*
 * Literal keywords true, false and null, looked up by name.
 */
package com.bytedance.adsdk.bh.bh.token;

import java.util.HashMap;

public enum Keyword implements TokenKind {

    TRUE,

    FALSE,

    NULL;

    /* Map literal to TokenKind */
    public static final HashMap byName = new HashMap(128);

    static {

        Keyword[] keywords = Keyword.values();
        for (Keyword kw : keywords) {

            // Keys are lower-case so IdentifierParser's lower-cased lookup matches.
            byName.put(kw.name().toLowerCase(), kw);

        }

    }

}
