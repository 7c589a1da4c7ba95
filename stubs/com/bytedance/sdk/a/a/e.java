// Stand-in for the Pangle ad SDK's JS-bridge handler base class (minified com.bytedance.sdk.a.a.e):
// the bridge hands each call's params to b and sends its answer back to the page.
package com.bytedance.sdk.a.a;

public abstract class e<P, R> {

    public abstract Object b(Object params) throws Exception;
}
