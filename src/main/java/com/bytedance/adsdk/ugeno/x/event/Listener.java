/*
 * Callback run by an event channel on each dispatch it receives.
 */
package com.bytedance.adsdk.ugeno.x.event;

public interface Listener {
    void onTrigger();
}
