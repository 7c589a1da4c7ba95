/*
 * Reacts to content-change notifications by reading the music stream volume as a fraction of its
 * maximum. Only when that fraction differs from lastVolume does it store it in the shared
 * OmidManager and call "setDeviceVolume" on the web view of each active session in the registry. A
 * notification that leaves the music volume unchanged sends nothing.
 */
package com.iab.omid.library.mmadbridge.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.iab.omid.library.mmadbridge.adsession.AdSession;
import com.iab.omid.library.mmadbridge.internal.AdSessionRegistry;
import com.iab.omid.library.mmadbridge.internal.OmidBridge;
import com.iab.omid.library.mmadbridge.internal.OmidManager;

import java.util.Collections;
import java.util.Iterator;

public final class DeviceVolumeObserver extends ContentObserver {

    /**
     * Starts at 0.0f, so while the volume reads 0 nothing is sent; the first nonzero reading is.
     */
    public float lastVolume;

    public final Context context;

    public final AudioManager audioManager;

    public final DeviceVolumeCalculator calculator;

    public final OmidManager manager;

    public DeviceVolumeObserver(Handler handler, Context context, DeviceVolumeCalculator calculator, OmidManager manager) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.calculator = calculator;
        this.manager = manager;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volume = getDeviceVolume();
        // The floats are compared exactly; 7 of 15 on both readings gives the same 0.4667, so no
        // resend.
        if (volume != this.lastVolume) {
            this.lastVolume = volume;
            OmidManager manager = this.manager;
            manager.deviceVolume = volume;
            // The session registry is set lazily, the first time a volume is sent.
            if (manager.sessionRegistry == null) {
                manager.sessionRegistry = AdSessionRegistry.instance;
            }
            // Send the new volume to the bridge of each registered session
            for (Iterator iterator = Collections.unmodifiableCollection(manager.sessionRegistry.activeSessions).iterator(); iterator.hasNext();) {
                AdSession session = (AdSession) iterator.next();
                OmidBridge.callMethod(session.publisher.getWebView(), "setDeviceVolume", volume);
            }
        }
    }

    // Music stream volume as a fraction of its maximum, clamped to [0, 1]
    public final float getDeviceVolume() {
        AudioManager audioManager = this.audioManager;
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.calculator.getClass();
        // For example, 7 of 15 gives 0.4667; a maximum of 0 or a volume of 0 or below returns 0
        // without dividing.
        if (streamMaxVolume > 0 && streamVolume > 0) {
            float f = (float) streamVolume / streamMaxVolume;
            // Caps the fraction at 1 if the stream volume ever reports above its maximum.
            if (f > 1.0f) {
                return 1.0f;
            }
            return f;
        }
        return 0.0f;
    }
}
