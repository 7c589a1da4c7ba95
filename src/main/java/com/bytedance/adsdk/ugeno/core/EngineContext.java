package com.bytedance.adsdk.ugeno.core;

import com.bytedance.adsdk.ugeno.x.event.ChannelRegistry;

/**
 * What triggers share with the engine that hosts them: the named custom-event channels.
 */
public class EngineContext {

    private final ChannelRegistry channelRegistry = new ChannelRegistry();

    public ChannelRegistry getChannelRegistry() {
        return channelRegistry;
    }
}
