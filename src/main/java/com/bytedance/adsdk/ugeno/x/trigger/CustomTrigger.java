/*
 * Links a trigger to a named event channel. onEvent subscribes this trigger to the host registry's
 * channel for its event name and always returns false. Each later dispatch on that channel runs
 * onTrigger, which passes the event name and handlers to the listener.
 */
package com.bytedance.adsdk.ugeno.x.trigger;

import android.content.Context;

import com.bytedance.adsdk.ugeno.x.event.ChannelRegistry;
import com.bytedance.adsdk.ugeno.x.event.EventChannel;
import com.bytedance.adsdk.ugeno.x.event.EventSink;
import com.bytedance.adsdk.ugeno.x.event.Listener;

public class CustomTrigger extends TriggerAction implements Listener {
    public EventSink channel;

    public CustomTrigger(Context context) {
        super(context);
    }

    @Override
    public final boolean onEvent(Object... args) {
        ChannelRegistry registry = this.host.getChannelRegistry();
        if (registry != null) {
            EventSink channel = registry.getChannel(this.eventName);
            this.channel = channel;
            if (channel != null) {
                // Each call subscribes again, so two onEvent calls make onTrigger run twice per
                // dispatch.
                channel.addListener(this);
            } else {
                String name = this.eventName;
                EventChannel eventChannel = new EventChannel();
                if (!registry.channels.containsKey(name) || registry.channels.get(name) == null) {
                    registry.channels.put(name, eventChannel);
                }
            }
        }
        return false;
    }

    @Override
    public final void onTrigger() {
        // There is no null check here, so setListener must have been called before the channel
        // dispatches.
        this.listener.onAction(this.eventName, this.triggerConfig.handlers);
    }
}
