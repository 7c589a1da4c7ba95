/*
 * Holds a method name and its argument array; toString renders both, expanding the array element
 * by element through Arrays.toString.
 */
package com.bytedance.adsdk.bh.bh.method;

import java.util.Arrays;

public class FunctionContext {

    public String methodName;
    public Object[] args;

    @Override
    public final String toString() {
        return "MethodResult{" +
                "methodName='" + methodName + '\'' +
                ", args=" + Arrays.toString(args) +
                '}';
    }
}
