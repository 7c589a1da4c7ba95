// Stand-in for the ByteDance SDK's thread class com.bytedance.sdk.component.thread.base.NamedThread:
// a plain java.lang.Thread with a name.
package com.bytedance.sdk.component.thread.base;

public class NamedThread extends Thread {

    public NamedThread(Runnable runnable, String name) {
        super(runnable, name);
    }
}
