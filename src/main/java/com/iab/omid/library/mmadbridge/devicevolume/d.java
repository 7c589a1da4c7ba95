package com.iab.omid.library.mmadbridge.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.iab.omid.library.mmadbridge.internal.g;
import com.iab.omid.library.mmadbridge.internal.h;

import java.util.Collections;
import java.util.Iterator;

/**
 * Watches settings changes and pushes the device volume to every registered ad session's web view
 * when the value changes.
 */
public final class d extends ContentObserver {

    /**
     * Last volume sent. It starts at 0, so a first change that still reads 0 sends nothing.
     */
    public float e;

    public final Context a;

    public final AudioManager b;

    public final a c_3;

    public final h d;

    public d(Handler handler, Context context, a calculator, h tracker) {
        super(handler);
        this.a = context;
        this.b = (AudioManager) context.getSystemService("audio");
        this.c_3 = calculator;
        this.d = tracker;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volume = a();
        // Repeated notifications at an unchanged volume are dropped before anything is stored or
        // sent.
        if (volume != this.e) {
            this.e = volume;
            h tracker = this.d;
            tracker.a = volume;
            // tracker.d is set lazily to c.c the first time a volume is sent.
            if (tracker.d == null) {
                tracker.d = com.iab.omid.library.mmadbridge.internal.c.c;
            }
            // Send the new volume to the bridge of each registered session
            for (Iterator iterator = Collections.unmodifiableCollection(tracker.d.b).iterator(); iterator.hasNext();) {
                com.iab.omid.library.mmadbridge.adsession.a session = (com.iab.omid.library.mmadbridge.adsession.a) iterator.next();
                g.a(session.e.i(), "setDeviceVolume", volume);
            }
        }
    }

    // Music stream volume as a fraction of its maximum, clamped to [0, 1]
    public final float a() {
        AudioManager audioManager = this.b;
        // Stream 3 is AudioManager.STREAM_MUSIC.
        int streamVolume = audioManager.getStreamVolume(3);
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        this.c_3.getClass();
        // A zero maximum would divide by zero, so it yields 0, as does a zero volume. For example,
        // volume 7 of max 15 gives about 0.467.
        if (streamMaxVolume > 0 && streamVolume > 0) {
            float f = (float) streamVolume / streamMaxVolume;
            if (f > 1.0f) {
                return 1.0f;
            }
            return f;
        }
        return 0.0f;
    }
}
