/*
 * Builds a TriggerAction for a context; TriggerRegistry maps each name to one of these factories.
 */
package com.bytedance.adsdk.ugeno.interaction;

import android.content.Context;

import com.bytedance.adsdk.ugeno.x.trigger.TriggerAction;

public interface TriggerFactory {

    TriggerAction create(Context context);
}
