/*
 * Recognises a long press that fires on release. Down posts message 1102 after "delay" ms
 * (fallback 500), and its arrival on the main looper sets pressed. The next up fires the listener
 * only if pressed is set. Cancel, or an up before the message arrives, removes the pending message
 * and clears pressed.
 */
package com.bytedance.adsdk.ugeno.x.trigger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.interaction.ActionListener;
import com.bytedance.adsdk.ugeno.util.CallbackHandler;
import com.bytedance.adsdk.ugeno.util.ParseUtils;

public class LongPressTrigger extends TriggerAction implements CallbackHandler.MessageCallback {
    public int delay;
    /**
     * True from the timer firing until the next up or cancel.
     */
    public boolean pressed;
    public CallbackHandler timer;

    public LongPressTrigger(Context context) {
        super(context);
        this.timer = new CallbackHandler(Looper.getMainLooper(), this);
    }

    @Override
    public final boolean onEvent(Object... args) {
        if (args != null && args.length > 0) {
            MotionEvent motionEvent = (MotionEvent) args[0];
            this.delay = ParseUtils.parseInt(this.params.get("delay"), 500);
            int action = motionEvent.getAction();
            Handler handler = this.timer;
            // An action other than down, up or cancel is consumed without a state change.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return true;
                    }
                    if (handler != null) {
                        handler.removeMessages(1102);
                    }
                    this.pressed = false;
                    return true;
                }
                // If pressed is set but no listener is set, control falls through to the reset
                // below and returns false.
                if (this.pressed) {
                    ActionListener actionListener = this.listener;
                    if (actionListener != null) {
                        actionListener.onAction(this.eventName, this.triggerConfig.handlers);
                        this.pressed = false;
                        if (handler != null) {
                            handler.removeMessages(1102);
                        }
                        return true;
                    }
                }
                if (handler != null) {
                    handler.removeMessages(1102);
                }
                this.pressed = false;
                return false;
            }
            // With delay 500, a down at 0 ms sets pressed at 500 ms, so an up at 700 ms fires; an
            // up at 300 ms removes the message and returns false.
            handler.sendEmptyMessageDelayed(1102, this.delay);
            return true;
        }
        return false;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1102) {
            return;
        }
        // Only marks the press; firing waits for the up in onEvent.
        this.pressed = true;
        Handler handler = this.timer;
        if (handler != null) {
            handler.removeMessages(1102);
        }
    }
}
