/*
 * Recognises a swipe. Down stores the view-relative touch point, and up or cancel measures travel
 * in dp from it along the "direction" parameter. The listener fires once travel reaches
 * "distance". Both parameters are re-read from params on every event, and moves are consumed
 * without effect.
 */
package com.bytedance.adsdk.ugeno.x.trigger;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.interaction.ActionListener;
import com.bytedance.adsdk.ugeno.util.DisplayUtils;
import com.bytedance.adsdk.ugeno.util.ParseUtils;

import java.util.Map;

public class SwipeTrigger extends TriggerAction {
    public String direction;
    public int distance;
    public float downX;
    public float downY;

    public SwipeTrigger(Context context) {
        super(context);
    }

    @Override
    public final boolean onEvent(Object... args) {
        if (args != null && args.length > 0) {
            Map<String, String> map = this.params;
            if (map != null) {
                // A missing or empty direction falls back to "all".
                this.direction = TextUtils.isEmpty(map.get("direction")) ? "all" : this.params.get("direction");
                this.distance = ParseUtils.parseInt(this.params.get("distance"), 0);
            }
            MotionEvent motionEvent = (MotionEvent) args[0];
            int action = motionEvent.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                // Cancel is treated like up, so a cancelled gesture can still fire.
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    return true;
                }
                float upX = motionEvent.getX();
                float upY = motionEvent.getY();
                // A distance of 0 fires on every up or cancel without measuring, provided a
                // listener is set.
                if (this.distance == 0) {
                    ActionListener actionListener = this.listener;
                    if (actionListener != null) {
                        actionListener.onAction(this.eventName, this.triggerConfig.handlers);
                        return true;
                    }
                }
                // Offsets from the down point, converted by pxToDp; travel is then replaced by the
                // value measured along the direction.
                int travel = DisplayUtils.pxToDp(this.context, upX - this.downX);
                int deltaY = DisplayUtils.pxToDp(this.context, upY - this.downY);
                int directionIndex;
                switch (this.direction) {
                    case "up":
                        directionIndex = 0;
                        break;
                    case "all":
                        directionIndex = 4;
                        break;
                    case "down":
                        directionIndex = 1;
                        break;
                    case "left":
                        directionIndex = 2;
                        break;
                    case "right":
                        directionIndex = 3;
                        break;
                    default:
                        directionIndex = -1;
                        break;
                }
                // Signed travel along the configured direction; "all" and unknown values use the straight-line distance
                if (directionIndex != 0) {
                    if (directionIndex != 1) {
                        if (directionIndex != 2) {
                            if (directionIndex != 3) {
                                // For "all", offsets of 30 and 40 give a straight-line travel of
                                // 50.
                                travel = (int) Math.abs(Math.sqrt(Math.pow((double) deltaY, 2.0d) + Math.pow((double) travel, 2.0d)));
                            }
                        } else {
                            travel = -travel;
                        }
                    } else {
                        travel = deltaY;
                    }
                } else {
                    travel = -deltaY;
                }
                // An upward swipe of 150 dp gives deltaY -150 and travel 150, which passes a
                // distance of 100. The same swipe downward gives -150 and returns false, keeping
                // the down point.
                if (travel < this.distance) {
                    return false;
                }
                ActionListener actionListener = this.listener;
                if (actionListener != null) {
                    // The down point is reset only when the listener fires.
                    this.downX = 0.0f;
                    this.downY = 0.0f;
                    actionListener.onAction(this.eventName, this.triggerConfig.handlers);
                }
                return true;
            }
            // Each down overwrites the start point.
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            return true;
        }
        return false;
    }
}
