/*
 * Token kind CallParser checks to tell a function-call opener from a left paren.
 */
package com.bytedance.adsdk.bh.bh.token;

public enum CallKind implements TokenKind {

    METHOD
}
