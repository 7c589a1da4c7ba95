package com.bytedance.adsdk.ugeno.interaction;

import java.util.List;

/**
 * Receives a trigger's handlers when the trigger fires.
 */
public interface ActionListener {

    void onAction(String eventName, List<TriggerConfig.Spec> handlers);
}
