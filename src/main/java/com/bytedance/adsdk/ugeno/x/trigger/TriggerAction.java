/*
 * Base for triggers that turn input into ActionListener.onAction calls carrying the trigger's
 * event name and handler specs. Factory.create parses a JSON rule into a TriggerConfig and picks
 * the subclass. It then calls setHost, setTriggerConfig and loadConfig in that order, and
 * loadConfig copies the trigger spec's fields into the fields each subclass's onEvent reads. The
 * factory does not set the listener, so callers must call setListener before events arrive.
 */
package com.bytedance.adsdk.ugeno.x.trigger;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.core.EngineContext;
import com.bytedance.adsdk.ugeno.interaction.ActionListener;
import com.bytedance.adsdk.ugeno.interaction.HandlerParser;
import com.bytedance.adsdk.ugeno.interaction.TriggerConfig;
import com.bytedance.adsdk.ugeno.interaction.TriggerFactory;
import com.bytedance.adsdk.ugeno.interaction.TriggerRegistry;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class TriggerAction {
    protected Context context;
    protected String eventName;
    protected String group;
    protected ActionListener listener;
    protected EngineContext host;
    /**
     * Parameters from the trigger spec, such as delay, loop, duration, direction and distance;
     * subclasses read them in onEvent.
     */
    protected Map<String, String> params;
    protected String pluginName;
    protected TriggerConfig triggerConfig;
    protected TriggerConfig.Spec config;
    protected String type;

    public static class Factory {
        /**
         * Returns null when host is null, the handlers array is missing or empty, the "on" spec
         * parses to null, or no factory matches.
         */
        public static TriggerAction create(Context context, EngineContext host, JSONObject json, JSONObject data) {
            TriggerConfig triggerConfig;
            TriggerFactory factory;
            TriggerAction trigger;
            if (host == null) {
                return null;
            }
            TriggerConfig parsedConfig = new TriggerConfig();
            String on = json.optString("on");
            JSONArray handlerArray = json.optJSONArray("handlers");
            parsedConfig.trigger = HandlerParser.parse(on, data);
            if (handlerArray != null && handlerArray.length() > 0) {
                ArrayList handlers = new ArrayList();
                for (int i = 0; i < handlerArray.length(); i++) {
                    // Specs that parse to null are dropped; if all are dropped, the handler list
                    // is empty but the trigger is still built.
                    TriggerConfig.Spec handler = HandlerParser.parse(handlerArray.optString(i), data);
                    if (handler != null) {
                        handlers.add(handler);
                    }
                }
                parsedConfig.handlers = handlers;
                triggerConfig = parsedConfig;
            } else {
                triggerConfig = null;
            }
            if (triggerConfig == null) {
                return null;
            }
            TriggerConfig.Spec spec = triggerConfig.trigger;
            if (spec != null) {
                String type = spec.type;
                if (TextUtils.equals(type, "custom")) {
                    trigger = new CustomTrigger(context);
                } else {
                    // Typed triggers are looked up by plugin name, global or untyped ones by event name
                    if (!TextUtils.isEmpty(type) && !TextUtils.equals(type, "global")) {
                        factory = TriggerRegistry.factories.get(spec.pluginName);
                    } else {
                        factory = TriggerRegistry.factories.get(spec.eventName);
                    }
                    if (factory == null) {
                        return null;
                    }
                    trigger = factory.create(context);
                }
                // loadConfig reads triggerConfig, so setTriggerConfig must come first;
                // CustomTrigger.onEvent later reads host.
                trigger.setHost(host);
                trigger.setTriggerConfig(triggerConfig);
                trigger.loadConfig();
                return trigger;
            }
            return null;
        }
    }

    public TriggerAction(Context context) {
        this.context = context;
    }

    public void setHost(EngineContext host) {
        this.host = host;
    }

    /**
     * Requires triggerConfig to be set; a null trigger spec clears config but leaves the other
     * fields as they were.
     */
    public void loadConfig() {
        TriggerConfig.Spec spec = this.triggerConfig.trigger;
        this.config = spec;
        if (spec == null) {
            return;
        }
        this.params = spec.params;
        this.eventName = spec.eventName;
        this.type = spec.type;
        this.group = spec.group;
        this.pluginName = spec.pluginName;
    }

    public String getPluginName() {
        return this.pluginName;
    }

    public String getEventName() {
        return this.eventName;
    }

    public void setTriggerConfig(TriggerConfig triggerConfig) {
        this.triggerConfig = triggerConfig;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Touch triggers cast args[0] to MotionEvent, so other argument types throw
     * ClassCastException.
     */
    public abstract boolean onEvent(Object... args);
}
