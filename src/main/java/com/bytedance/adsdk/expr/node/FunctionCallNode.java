package com.bytedance.adsdk.expr.node;

import com.bytedance.adsdk.expr.FunctionRegistry;
import com.bytedance.adsdk.expr.engine.ast.ExprNode;
import com.bytedance.adsdk.bh.bh.method.FunctionContext;
import com.bytedance.adsdk.bh.bh.token.CallKind;
import com.bytedance.adsdk.bh.bh.token.TokenKind;

import java.util.Map;

import org.json.JSONObject;

/**
 * AST node that represents a callable function invocation within the
 * expression tree.
 */
public class FunctionCallNode implements ExprNode {

    /** The registered name of the function to invoke. */
    public String functionName;

    /** The context filled with the function name and arguments on each evaluation. */
    public FunctionContext context;

    /** Argument sub-expressions; passed to the function in order. */
    public ExprNode[] arguments;

    /**
     * Returns a human-readable string representation of this function call.
     *
     * <p>The format is {@code name(arg1,arg2,...)}. Each argument is
     * followed by a comma, including the last one.</p>
     *
     * @return the describe string for this function call node
     */
    @Override
    public final String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.functionName);
        sb.append("(");

        // Only the array is checked, so a null element would throw here even though evaluate
        // accepts null elements. Every argument gets a trailing comma: name f with a and b gives
        // "f(a,b,)".
        if (this.arguments != null && this.arguments.length > 0) {
            for (int i = 0; i < this.arguments.length; i++) {
                sb.append(this.arguments[i].describe());
                sb.append(",");
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns the result type token for this node.
     *
     * @return {@link CallKind#METHOD}
     */
    @Override
    public final TokenKind getResultType() {
        return CallKind.METHOD;
    }

    /**
     * Evaluates this function call node.
     *
     * <p>The method first populates a {@link FunctionContext} with the
     * function name and the evaluated argument values (a {@code null}
     * argument node yields a {@code null} value). It then looks up the
     * function by name in {@link FunctionRegistry} and invokes it.</p>
     *
     * @param params the runtime variable bindings; the
     *               {@code "default_key"} entry is passed to the function
     *               as a {@code JSONObject}
     * @return the value returned by the registered function
     */
    @Override
    public final Object evaluate(Map<String, Object> params) {
        // A new context replaces the old one on each call, so it reflects only the most recent
        // evaluation.
        this.context = new FunctionContext();
        this.context.methodName = this.functionName;

        // Unlike describe, this requires arguments to be non-null. Arguments are evaluated left to
        // right before the function is looked up, and null entries stay null in args.
        Object[] args = new Object[this.arguments.length];
        for (int i = 0; i < this.arguments.length; i++) {
            if (this.arguments[i] != null) {
                args[i] = this.arguments[i].evaluate(params);
            }
        }
        this.context.args = args;

        // params must be non-null, and its "default_key" entry must be a JSONObject or absent, or
        // the cast throws ClassCastException.
        return FunctionRegistry.getFunction(this.functionName).invoke((JSONObject) params.get("default_key"), args);
    }
}
