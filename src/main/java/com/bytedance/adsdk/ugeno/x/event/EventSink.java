/*
 * Contract for an event channel: custom triggers subscribe with addListener and are notified
 * through dispatch.
 */
package com.bytedance.adsdk.ugeno.x.event;

import com.bytedance.adsdk.ugeno.x.trigger.CustomTrigger;

public interface EventSink {
    void addListener(CustomTrigger customTrigger);

    void dispatch(String eventName);
}
