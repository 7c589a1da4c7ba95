/*
 * Maps event names to channels; getChannel returns the stored channel, or creates, stores and
 * returns a new EventChannel when the entry is missing or null.
 */
package com.bytedance.adsdk.ugeno.x.event;

import java.util.HashMap;

public class ChannelRegistry {
    public volatile HashMap channels = new HashMap();

    public final EventSink getChannel(String name) {
        if (this.channels.containsKey(name) && this.channels.get(name) != null) {
            return (EventSink) this.channels.get(name);
        }
        EventChannel eventChannel = new EventChannel();
        this.channels.put(name, eventChannel);
        return eventChannel;
    }
}
