/*
 * Builds triggers through TriggerAction.Factory from a JSON spec that holds an 'on' string and a
 * handler list. It feeds them touches, progress values and channel dispatches under Robolectric's
 * paused main looper. Every trigger reports to a listener that adds the parsed handler specs to
 * one shared list, so the assertions count firings. Timed triggers advance only when the test
 * idles the main looper.
 */
package com.bytedance.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.core.EngineContext;
import com.bytedance.adsdk.ugeno.interaction.TriggerConfig;
import com.bytedance.adsdk.ugeno.x.trigger.TriggerAction;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TriggerTest {

    /**
     * Shared host whose channel registry the custom-event test dispatches through.
     */
    private final EngineContext host = new EngineContext();
    private final List<TriggerConfig.Spec> fired = new ArrayList<>();

    private TriggerAction trigger(String on) throws Exception {
        JSONObject json = new JSONObject().put("on", on)
                .put("handlers", new org.json.JSONArray().put("toast://show?text=${msg}"));
        TriggerAction trigger = TriggerAction.Factory.create(RuntimeEnvironment.getApplication(), host, json,
                new JSONObject().put("msg", "hi"));
        trigger.setListener((eventName, handlers) -> fired.addAll(handlers));
        return trigger;
    }

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    /**
     * Moves the paused main looper's clock forward and runs every task due in that span. This is
     * the only way delayed trigger work runs in these tests.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tapFiresHandlersWithParsedParams() throws Exception {
        TriggerAction tap = trigger("click");
        tap.onEvent(touch(MotionEvent.ACTION_DOWN, 100, 200));
        // A drift of 10 by 14 pixels between down and up still counts as a tap. The handler URI
        // splits into type toast, event name show and query params.
        tap.onEvent(touch(MotionEvent.ACTION_UP, 110, 214));
        assertEquals(1, fired.size());
        assertEquals("toast", fired.get(0).type);
        assertEquals("show", fired.get(0).eventName);
        assertEquals("hi", fired.get(0).params.get("text"));
    }

    @Test
    public void longPressFiresOnReleaseAfterDelayOnly() throws Exception {
        TriggerAction press = trigger("longPress?delay=300");
        // After a 100 ms hold, which is under the 300 ms delay, release fires nothing. After a 400
        // ms hold nothing fires until release, and then it fires once.
        press.onEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        idle(100);
        press.onEvent(touch(MotionEvent.ACTION_UP, 0, 0));
        assertEquals(0, fired.size());
        press.onEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        idle(400);
        assertEquals(0, fired.size());
        press.onEvent(touch(MotionEvent.ACTION_UP, 0, 0));
        assertEquals(1, fired.size());
    }

    @Test
    public void holdFiresWithoutReleaseAndCancelStopsIt() throws Exception {
        TriggerAction hold = trigger("global://delay?delay=200");
        // A cancel before the 200 ms delay drops the pending firing. Without a cancel, holding
        // alone fires once the delay passes, with no up event.
        hold.onEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        hold.onEvent(touch(MotionEvent.ACTION_CANCEL, 0, 0));
        idle(300);
        assertEquals(0, fired.size());
        hold.onEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        idle(300);
        assertEquals(1, fired.size());
    }

    @Test
    public void swipeFiresOnlyInItsDirection() throws Exception {
        TriggerAction swipe = trigger("swipe?direction=up&distance=50");
        // Moving from y 100 to 400 goes downward and is ignored. Moving from 400 to 100 is a 300
        // pixel upward move, beyond the 50 pixel distance, so it fires.
        swipe.onEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        swipe.onEvent(touch(MotionEvent.ACTION_UP, 100, 400));
        assertEquals(0, fired.size());
        swipe.onEvent(touch(MotionEvent.ACTION_DOWN, 100, 400));
        swipe.onEvent(touch(MotionEvent.ACTION_UP, 100, 100));
        assertEquals(1, fired.size());
    }

    @Test
    public void loopFiresEveryDurationForItsCount() throws Exception {
        // The no-argument onEvent starts the loop. 1000 ms spans ten 100 ms periods, but the loop
        // count caps the firings at 3.
        trigger("loop?duration=100&loop=3").onEvent();
        idle(1000);
        assertEquals(3, fired.size());
    }

    @Test
    public void intervalFiresOnceWhenProgressReachesMark() throws Exception {
        TriggerAction mark = trigger("interval?interval=50");
        // 30 is below the mark, 50 reaches it and fires, and 60 is past it but does not fire
        // again.
        mark.onEvent(30);
        mark.onEvent(50);
        mark.onEvent(60);
        assertEquals(1, fired.size());
    }

    @Test
    public void customEventChannelDispatchesToSubscribers() throws Exception {
        // Both triggers subscribe on the shared host. Dispatching reward reaches only the one
        // listening on that channel.
        trigger("custom://reward").onEvent();
        trigger("custom://other").onEvent();
        host.getChannelRegistry().getChannel("reward").dispatch("reward");
        assertEquals(1, fired.size());
    }

    @Test
    public void unknownTriggerOrMissingHandlersGiveNull() throws Exception {
        // Both an unknown 'on' name and a spec without handlers make the factory return null
        // instead of a trigger.
        assertNull(TriggerAction.Factory.create(RuntimeEnvironment.getApplication(), host,
                new JSONObject().put("on", "nosuch").put("handlers", new org.json.JSONArray().put("a")), null));
        assertNull(TriggerAction.Factory.create(RuntimeEnvironment.getApplication(), host,
                new JSONObject().put("on", "click"), null));
    }
}
