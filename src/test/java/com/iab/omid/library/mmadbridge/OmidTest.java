/*
 * Before each test, registers one ad session, backed by a WebView and a state publisher, in the
 * static session registry. After each test it clears that registry and resets the lifecycle flags.
 * The tests push volume, foreground state and direct bridge calls through the library's
 * singletons. They then read the javascript URL the shadow WebView last loaded, which is how each
 * message reaches the session's page.
 */
package com.iab.omid.library.mmadbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.mmadbridge.adsession.AdSession;
import com.iab.omid.library.mmadbridge.devicevolume.DeviceVolumeCalculator;
import com.iab.omid.library.mmadbridge.devicevolume.DeviceVolumeObserver;
import com.iab.omid.library.mmadbridge.internal.AdSessionRegistry;
import com.iab.omid.library.mmadbridge.internal.LastActivityTracker;
import com.iab.omid.library.mmadbridge.internal.OmidBridge;
import com.iab.omid.library.mmadbridge.internal.OmidManager;
import com.iab.omid.library.mmadbridge.internal.SessionStateLifecycle;
import com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher;
import com.iab.omid.library.mmadbridge.walking.TreeWalker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OmidTest {

    /**
     * Each bridge message is loaded as this prefix plus the method call and a closing brace, so it
     * runs only when the page defines omidBridge.
     */
    private static final String BRIDGE_CALL = "javascript: if(window.omidBridge!==undefined){omidBridge.";

    private final Application app = RuntimeEnvironment.getApplication();
    private WebView webView;
    private AdSessionStatePublisher publisher;

    @Before
    public void registerSession() {
        webView = new WebView(app);
        publisher = new AdSessionStatePublisher(webView);
        AdSession session = new AdSession(new View(app), publisher);
        // The session is added to both lists so broadcasts to all sessions and to active sessions
        // both reach it.
        AdSessionRegistry.instance.allSessions.add(session);
        AdSessionRegistry.instance.activeSessions.add(session);
    }

    @After
    public void clearSessions() {
        AdSessionRegistry.instance.allSessions.clear();
        AdSessionRegistry.instance.activeSessions.clear();
        // The singletons outlive each test, so flags and TreeWalker.j are reset to stop one test's
        // state from reaching the next.
        SessionStateLifecycle.instance.enabled = false;
        SessionStateLifecycle.instance.foreground = false;
        TreeWalker.j = null;
    }

    @Test
    public void volumeChangeReachesEachSessionsWebView() {
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // onChange reads the current music stream volume and calls setDeviceVolume on the session.
        // A volume of 3 is expected to reach the page as 0.2 and to be kept on the manager.
        new DeviceVolumeObserver(new Handler(Looper.getMainLooper()), app, new DeviceVolumeCalculator(), OmidManager.getInstance()).onChange(false);
        assertEquals(BRIDGE_CALL + "setDeviceVolume(0.2)}", shadowOf(webView).getLastLoadedUrl());
        assertEquals(0.2f, OmidManager.getInstance().deviceVolume, 0f);
    }

    @Test
    public void foregroundAndBackgroundReachSessionsAndTreeWalker() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // enabled is set first, and then starting an activity sends foregrounded to the page.
        SessionStateLifecycle.instance.enabled = true;
        SessionStateLifecycle.instance.onActivityStarted(activity);
        assertEquals(BRIDGE_CALL + "setState(\"foregrounded\")}", shadowOf(webView).getLastLoadedUrl());

        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = Process.myPid();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // The process is reported with cached importance before the stop, and with that the test
        // expects backgrounded to be sent.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        SessionStateLifecycle.instance.onActivityStopped(activity);
        assertEquals(BRIDGE_CALL + "setState(\"backgrounded\")}", shadowOf(webView).getLastLoadedUrl());

        // With notifySessions on, a foreground change is expected to give the publisher a last
        // activity.
        LastActivityTracker.instance.notifySessions = true;
        LastActivityTracker.instance.onForegroundChanged(true);
        assertNotNull(publisher.lastActivity);

        // The test expects TreeWalker.j to be set on foreground and cleared on background.
        OmidManager.getInstance().onForegroundChanged(true);
        assertNotNull(TreeWalker.j);
        OmidManager.getInstance().onForegroundChanged(false);
        assertNull(TreeWalker.j);
    }

    @Test
    public void bridgeCallFormatsEachKindOfArgument() {
        // Arguments are joined with commas. null becomes an empty quoted string, numbers stay
        // bare, plain strings are quoted, and a string that looks like a JSON object is passed
        // unquoted.
        OmidBridge.callMethod(webView, "publish", null, 2, "x", "{\"a\":1}");
        assertEquals(BRIDGE_CALL + "publish(\"\",2,\"x\",{\"a\":1})}", shadowOf(webView).getLastLoadedUrl());
    }
}
