/*
 * Exercises the expression engine end to end. Each helper call parses a string with ParserChain
 * and evaluates the result against a map of variables. The tests cover precedence and grouping,
 * comparisons and logic, the ternary, concatenation, variable lookup by dotted key or path,
 * registered functions and parse failures.
 */
package com.bytedance.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.bytedance.adsdk.bh.bh.parser.ParserChain;
import com.bytedance.adsdk.expr.FunctionRegistry;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class ExpressionEngineTest {

    /**
     * Parses afresh on every call, so each assertion also checks that parsing succeeds for its
     * input.
     */
    private static Object eval(String expression, Map<String, Object> vars) {
        return ParserChain.parse(expression).evaluate(vars);
    }

    /**
     * Uses an empty mutable map, so any name in the expression finds no variable.
     */
    private static Object eval(String expression) {
        return eval(expression, new HashMap<>());
    }

    @Test
    public void arithmeticFollowsPrecedenceAndGroupsLeftToRight() {
        assertEquals(7, eval("1 + 2 * 3"));
        assertEquals(9, eval("(1 + 2) * 3"));
        // Left grouping: (10 - 4) - 3 = 3, where right grouping would give 9. Likewise 12 / 3 / 2
        // gives 2 rather than 8.
        assertEquals(3, eval("10 - 4 - 3"));
        assertEquals(2, eval("12 / 3 / 2"));
        // Integer operands keep integer division: -2 * 3 = -6 and 10 / 4 = 2, so the sum is -4. A
        // float literal makes the result a Float, so 5 / 2.0 must equal 2.5f and not a Double.
        assertEquals(-4, eval("-2 * 3 + 10 / 4"));
        assertEquals(1, eval("7 % 3"));
        assertEquals(2.5f, eval("5 / 2.0"));
    }

    @Test
    public void comparisonsAndLogic() {
        assertEquals(true, eval("3 > 2"));
        assertEquals(true, eval("2 < 3"));
        assertEquals(true, eval("3 >= 3"));
        assertEquals(false, eval("3 <= 2"));
        // Equality holds across numeric types, and comparing null with a number gives false
        // instead of throwing.
        assertEquals(true, eval("2 == 2.0"));
        assertEquals(true, eval("'a' != 'b'"));
        assertEquals(false, eval("null == 1"));
        // && binds tighter than ||, and comparisons tighter than both
        assertEquals(true, eval("1 > 2 || 2 > 1 && 0 < 1"));
        assertEquals(false, eval("(1 > 2 || 2 > 1) && false"));
    }

    @Test
    public void ternaryPicksOneBranch() {
        Map<String, Object> vars = new HashMap<>();
        vars.put("x", 3);
        // Only the chosen branch's value is returned, and x is read again on each evaluation, so
        // changing the map between calls changes the answer.
        assertEquals("three", eval("x == 3 ? 'three' : 'other'", vars));
        vars.put("x", 4);
        assertEquals("other", eval("x == 3 ? 'three' : 'other'", vars));
    }

    @Test
    public void stringConcatenation() {
        Map<String, Object> vars = new HashMap<>();
        vars.put("name", "Ann");
        // Once a string is involved, each + appends: 'hi ' + name gives 'hi Ann', and + 1 then
        // adds the digit as text.
        assertEquals("hi Ann1", eval("'hi ' + name + 1", vars));
    }

    @Test
    public void variablesByNameAndPath() throws Exception {
        Map<String, Object> vars = new HashMap<>();
        // A key that itself contains a dot is matched as a whole name, so a.b resolves to 5 even
        // though there is no variable a.
        vars.put("a.b", 5);
        vars.put("user", new JSONObject("{\"level\": 7, \"tags\": [\"x\", \"y\"]}"));
        vars.put("list", Arrays.asList(10, 20));
        assertEquals(15, eval("a.b + 10", vars));
        // Paths walk JSONObject fields and JSONArray indexes, so user.level is 7 and user.tags[1]
        // is 'y'. List indexes work the same way, and an absent root yields null rather than an
        // error.
        assertEquals(true, eval("user.level > 5 && user.tags[1] == 'y'", vars));
        assertEquals(20, eval("list[1]", vars));
        assertEquals(null, eval("missing.value", vars));
    }

    @Test
    public void functionCallGetsArgumentsAndData() throws Exception {
        // The function gets evaluated arguments and a JSONObject of data, which the test supplies
        // under default_key. Trace: max(13, 10) = 13, plus a bonus of 1 is 14, and 14 % 4 = 2.
        FunctionRegistry.register("max", (data, args) ->
                Math.max(((Number) args[0]).intValue(), ((Number) args[1]).intValue()) + data.optInt("bonus"));
        Map<String, Object> vars = new HashMap<>();
        vars.put("x", 13);
        vars.put("default_key", new JSONObject("{\"bonus\": 1}"));
        assertEquals(2, eval("max(x, 2 * 5) % 4", vars));
    }

    @Test
    public void malformedInputRaisesParseError() {
        // An unclosed quote, an unknown character and two operators in a row must each fail during
        // parsing. The input string serves as the assertion message.
        for (String bad : new String[]{"'open", "1 # 2", "1 +* 2"}) {
            assertThrows(bad, IllegalArgumentException.class, () -> ParserChain.parse(bad));
        }
        // An operator with nothing on its left fails on the missing operand.
        assertThrows(NullPointerException.class, () -> ParserChain.parse("(-1)"));
    }
}
