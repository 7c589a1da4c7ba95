/*
 * Broadcasts to registered listeners: dispatch ignores its event name and calls onTrigger on each
 * listener in the order added.
 */
package com.bytedance.adsdk.ugeno.x.event;

import com.bytedance.adsdk.ugeno.x.trigger.CustomTrigger;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventChannel implements EventSink {
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public final void dispatch(String eventName) {
        if (this.listeners.isEmpty()) {
            return;
        }
        // Iteration walks a snapshot of the copy-on-write list, so listeners added during a
        // dispatch are first called on the next dispatch.
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onTrigger();
        }
    }

    @Override
    public final void addListener(CustomTrigger customTrigger) {
        this.listeners.add(customTrigger);
    }
}
