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

import com.iab.omid.library.mmadbridge.devicevolume.d;
import com.iab.omid.library.mmadbridge.internal.a;
import com.iab.omid.library.mmadbridge.internal.b;
import com.iab.omid.library.mmadbridge.internal.c;
import com.iab.omid.library.mmadbridge.internal.g;
import com.iab.omid.library.mmadbridge.internal.h;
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

    private static final String BRIDGE_CALL = "javascript: if(window.omidBridge!==undefined){omidBridge.";

    private final Application app = RuntimeEnvironment.getApplication();
    private WebView webView;
    private AdSessionStatePublisher publisher;

    @Before
    public void registerSession() {
        webView = new WebView(app);
        publisher = new AdSessionStatePublisher(webView);
        com.iab.omid.library.mmadbridge.adsession.a session = new com.iab.omid.library.mmadbridge.adsession.a(new View(app), publisher);
        c.c.a.add(session);
        c.c.b.add(session);
    }

    @After
    public void clearSessions() {
        c.c.a.clear();
        c.c.b.clear();
        b.d.a = false;
        b.d.b = false;
        TreeWalker.j = null;
    }

    @Test
    public void volumeChangeReachesEachSessionsWebView() {
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        new d(new Handler(Looper.getMainLooper()), app, new com.iab.omid.library.mmadbridge.devicevolume.a(), h.b()).onChange(false);
        assertEquals(BRIDGE_CALL + "setDeviceVolume(0.2)}", shadowOf(webView).getLastLoadedUrl());
        assertEquals(0.2f, h.b().a, 0f);
    }

    @Test
    public void foregroundAndBackgroundReachSessionsAndTreeWalker() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        b.d.a = true;
        b.d.onActivityStarted(activity);
        assertEquals(BRIDGE_CALL + "setState(\"foregrounded\")}", shadowOf(webView).getLastLoadedUrl());

        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = Process.myPid();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        b.d.onActivityStopped(activity);
        assertEquals(BRIDGE_CALL + "setState(\"backgrounded\")}", shadowOf(webView).getLastLoadedUrl());

        a.f.c_3 = true;
        a.f.a(true);
        assertNotNull(publisher.lastActivity);

        h.b().a(true);
        assertNotNull(TreeWalker.j);
        h.b().a(false);
        assertNull(TreeWalker.j);
    }

    @Test
    public void bridgeCallFormatsEachKindOfArgument() {
        g.a(webView, "publish", null, 2, "x", "{\"a\":1}");
        assertEquals(BRIDGE_CALL + "publish(\"\",2,\"x\",{\"a\":1})}", shadowOf(webView).getLastLoadedUrl());
    }
}
