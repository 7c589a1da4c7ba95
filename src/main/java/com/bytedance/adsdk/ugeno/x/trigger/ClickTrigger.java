/*
 * Recognises a tap from touch events passed as args[0]. Down stores the raw screen position, and a
 * move of 15px or more on either axis marks the gesture as moved. An up still within 15px of down,
 * with no such move, fires the listener with the configured handlers. onEvent returns false only
 * for empty args or an up that ends a drag.
 */
package com.bytedance.adsdk.ugeno.x.trigger;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.interaction.ActionListener;

public class ClickTrigger extends TriggerAction {
    public float downX;
    public float downY;
    /**
     * Set by a qualifying move; cleared by cancel or the next up.
     */
    public boolean moved;

    public ClickTrigger(Context context) {
        super(context);
    }

    @Override
    public final boolean onEvent(Object... args) {
        if (args == null || args.length <= 0) {
            return false;
        }
        MotionEvent motionEvent = (MotionEvent) args[0];
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return true;
                    }
                    // Cancel clears the drag flag but keeps the down point.
                    this.moved = false;
                    return true;
                }
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                // A movement of 15px or more on either axis turns the tap into a drag
                if (Math.abs(rawX - this.downX) < 15.0f && Math.abs(rawY - this.downY) < 15.0f) {
                    return true;
                }
                this.moved = true;
                return true;
            }
            if (this.moved) {
                this.moved = false;
                this.downX = 0.0f;
                this.downY = 0.0f;
                return false;
            }
            float upX = motionEvent.getRawX();
            float upY = motionEvent.getRawY();
            // Down at (100,200) and up at (110,214) give offsets of 10 and 14, both under 15, so
            // it fires; an up at (115,200) does not.
            if (Math.abs(upX - this.downX) < 15.0f && Math.abs(upY - this.downY) < 15.0f) {
                ActionListener actionListener = this.listener;
                if (actionListener == null) {
                    return true;
                }
                actionListener.onAction(this.eventName, this.triggerConfig.handlers);
                this.downX = 0.0f;
                this.downY = 0.0f;
                return true;
            }
            // A far up with no earlier move events fires nothing and keeps the down point.
            this.moved = false;
            return true;
        }
        this.downX = motionEvent.getRawX();
        this.downY = motionEvent.getRawY();
        return true;
    }
}
