/*
 * Further token kinds, covering operator results, brackets, variables, methods, literals, types
 * and constants.
 */
package com.bytedance.adsdk.bh.bh.token;

public enum TokenType implements TokenKind {

    OPERATOR_RESULT,

    BRACKET,

    VARIABLE,

    PROPERTY,

    METHOD,

    STRING,

    NUMBER,
    TYPE,
    TYPE_ENUM,
    ENUM,
    CONSTANT;
}
