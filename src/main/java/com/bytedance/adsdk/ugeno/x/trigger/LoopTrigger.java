/*
 * Fires the listener repeatedly on a main-looper timer. onEvent reads "loop" and "duration" and
 * posts message 1001 after duration ms. Each message fires the listener and posts the next while
 * repeats remain.
 */
package com.bytedance.adsdk.ugeno.x.trigger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.adsdk.ugeno.util.CallbackHandler;
import com.bytedance.adsdk.ugeno.util.ParseUtils;

import java.util.Map;

public class LoopTrigger extends TriggerAction implements CallbackHandler.MessageCallback {
    public int duration;
    public int remaining;
    public CallbackHandler timer;

    public LoopTrigger(Context context) {
        super(context);
        this.timer = new CallbackHandler(Looper.getMainLooper(), this);
    }

    @Override
    public final boolean onEvent(Object... args) {
        Map<String, String> map = this.params;
        if (map != null) {
            int loopCount = ParseUtils.parseInt(map.get("loop"), 0);
            // A non-positive loop count repeats without end
            if (loopCount <= 0) {
                loopCount = -1;
            }
            this.remaining = loopCount;
            this.duration = ParseUtils.parseInt(this.params.get("duration"), 0);
        }
        // With null params the previous remaining and duration are reused; both start at 0.
        this.timer.sendEmptyMessageDelayed(1001, this.duration);
        return true;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1001) {
            return;
        }
        this.listener.onAction(this.eventName, this.triggerConfig.handlers);
        // With loop 3 and duration 1000, remaining goes from 3 to 2, 1 and 0 across fires at 1, 2
        // and 3 seconds, then stops. Loop 0 sets it to -1, so it never reaches the stop. Duration
        // 0 fires once and stops.
        int left = this.remaining - 1;
        this.remaining = left;
        Handler handler = this.timer;
        if (left < 0 && this.duration != 0) {
            handler.sendEmptyMessageDelayed(1001, this.duration);
            return;
        }
        if (left > 0 && this.duration != 0) {
            handler.sendEmptyMessageDelayed(1001, this.duration);
            return;
        }
        handler.removeMessages(1001);
    }
}
