package com.bytedance.adsdk.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Named functions that expressions call as name(arg, ...). The caller registers them.
 */
public class FunctionRegistry {

    public interface Function {
        /**
         * data is the "default_key" entry of the bindings, args the evaluated arguments.
         */
        Object invoke(JSONObject data, Object[] args);
    }

    private static final Map<String, Function> functions = new ConcurrentHashMap<>();

    public static void register(String name, Function function) {
        functions.put(name, function);
    }

    public static Function getFunction(String name) {
        Function function = functions.get(name);
        if (function == null) {
            throw new UnsupportedOperationException("No function registered as " + name);
        }
        return function;
    }
}
