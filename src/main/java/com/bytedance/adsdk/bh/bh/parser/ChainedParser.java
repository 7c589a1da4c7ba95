/*
 * Continuation to the next rule: parses from a position, pushes tokens, and returns the new
 * position.
 */
package com.bytedance.adsdk.bh.bh.parser;

import java.util.LinkedList;

public interface ChainedParser {


    int parse(String expression, int position, LinkedList tokens);

}
