/*
 * Delivers each message handled on the given looper's thread to a MessageCallback, so a caller can
 * receive messages without subclassing Handler.
 */
package com.bytedance.adsdk.ugeno.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler that passes its messages to a callback.
 */
public class CallbackHandler extends Handler {

    public interface MessageCallback {
        void handleMessage(Message message);
    }

    private final MessageCallback callback;

    public CallbackHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        // Runs on the looper's thread; a null callback throws here when the first message arrives.
        callback.handleMessage(message);
    }
}
