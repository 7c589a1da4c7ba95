/*
 * Fires the listener after a touch has been held for the "delay" parameter in milliseconds. Down
 * posts message 1101 on a main-looper handler, up or cancel removes it, and handleMessage fires
 * the listener when it arrives. onEvent always returns false.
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

public class DelayedTrigger extends TriggerAction implements CallbackHandler.MessageCallback {
    public int delay;
    public CallbackHandler timer;

    public DelayedTrigger(Context context) {
        super(context);
        this.timer = new CallbackHandler(Looper.getMainLooper(), this);
    }

    @Override
    public final boolean onEvent(Object... args) {
        if (args != null && args.length > 0) {
            MotionEvent motionEvent = (MotionEvent) args[0];
            // Read again on each event, with 500 as the fallback given to parseInt.
            this.delay = ParseUtils.parseInt(this.params.get("delay"), 500);
            int action = motionEvent.getAction();
            Handler handler = this.timer;
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    handler.removeMessages(1101);
                    return false;
                }
                return false;
            }
            // Two downs before the delay ends queue two messages; the first to run fires, then
            // removeMessages drops the other, so the listener runs once.
            handler.sendEmptyMessageDelayed(1101, this.delay);
            return false;
        }
        return false;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1101) {
            return;
        }
        ActionListener actionListener = this.listener;
        if (actionListener != null) {
            actionListener.onAction(this.eventName, this.triggerConfig.handlers);
        }
        Handler handler = this.timer;
        if (handler != null) {
            handler.removeMessages(1101);
        }
    }
}
