package com.bytedance.tools.util;

import org.json.JSONException;
import org.json.JSONTokener;

public class JsonStringUtil {
    /**
     * Stored JSON may arrive quoted as a JSON string literal: returns the literal's text, or the
     * input itself when it is not quoted. For example, "{\"a\":1}" in quotes gives {"a":1}.
     */
    public static String decodeJsonString(String text) throws JSONException {
        if (text == null || !text.trim().startsWith("\"")) {
            return text;
        }
        return (String) new JSONTokener(text).nextValue();
    }
}
