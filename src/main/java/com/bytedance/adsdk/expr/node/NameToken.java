package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.bh.bh.token.TokenKind;
import com.bytedance.adsdk.bh.bh.token.TokenType;
import com.bytedance.adsdk.expr.engine.ast.ExprNode;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Variable leaf: evaluates to the value bound to its name. A name bound as a whole wins; otherwise
 * a path such as a.b[0] walks Maps, JSONObjects, Lists and JSONArrays from the bindings. A
 * missing step gives null.
 */
public class NameToken implements ExprNode {

    public final String name;

    public NameToken(String name) {
        this.name = name;
    }

    @Override
    public final String describe() {
        return name;
    }

    @Override
    public final TokenKind getResultType() {
        return TokenType.VARIABLE;
    }

    @Override
    public final Object evaluate(Map<String, Object> params) {
        if (params.containsKey(name)) {
            return params.get(name);
        }
        Object value = params;
        for (String key : name.replace("]", "").split("[.\\[]")) {
            if (value instanceof Map) {
                value = ((Map) value).get(key);
            } else if (value instanceof JSONObject) {
                value = ((JSONObject) value).opt(key);
            } else if (value instanceof List && key.matches("\\d+") && Integer.parseInt(key) < ((List) value).size()) {
                value = ((List) value).get(Integer.parseInt(key));
            } else if (value instanceof JSONArray && key.matches("\\d+")) {
                value = ((JSONArray) value).opt(Integer.parseInt(key));
            } else {
                return null;
            }
        }
        return value == JSONObject.NULL ? null : value;
    }

    @Override
    public final String toString() {
        return describe();
    }
}
