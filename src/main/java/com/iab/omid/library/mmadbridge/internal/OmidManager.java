/*
 * Keeps one shared manager, made lazily by getInstance, that receives foreground changes and
 * implements the device-volume listener interface. Coming to the foreground calls TreeWalker.b().
 * Going to the background removes callbacks from the Handler in TreeWalker's static field j and
 * then clears that field. Both paths act on TreeWalker's static state, which other code can also
 * reach.
 */
package com.iab.omid.library.mmadbridge.internal;

import android.os.Handler;

import com.iab.omid.library.mmadbridge.devicevolume.DeviceVolumeBroadcaster;
import com.iab.omid.library.mmadbridge.devicevolume.DeviceVolumeListener;
import com.iab.omid.library.mmadbridge.devicevolume.DeviceVolumeObserver;
import com.iab.omid.library.mmadbridge.devicevolume.DeviceVolumeProvider;
import com.iab.omid.library.mmadbridge.walking.TreeWalker;

public class OmidManager implements ForegroundLifecycle.Listener, DeviceVolumeListener {

    public static OmidManager instance;

    public DeviceVolumeObserver volumeObserver;

    public final DeviceVolumeBroadcaster volumeBroadcaster;

    public float deviceVolume = 0.0f;

    public AdSessionRegistry sessionRegistry;

    public OmidManager(DeviceVolumeProvider volumeProvider, DeviceVolumeBroadcaster volumeBroadcaster) {
        this.volumeBroadcaster = volumeBroadcaster;
    }

    /**
     * The first call, when instance is null, builds the manager from a new broadcaster and a new
     * provider. Later calls return that same object.
     */
    public static OmidManager getInstance() {
        if (instance == null) {
            DeviceVolumeBroadcaster broadcaster = new DeviceVolumeBroadcaster();
            DeviceVolumeProvider provider = new DeviceVolumeProvider();
            instance = new OmidManager(provider, broadcaster);
        }
        return instance;
    }

    // Starts the tree walker in foreground, stops its pending callbacks in background
    @Override
    public final void onForegroundChanged(boolean foreground) {
        if (foreground) {
            TreeWalker.b();
            return;
        }
        Handler handler = TreeWalker.j;
        if (handler != null) {
            handler.removeCallbacks(TreeWalker.l);
            TreeWalker.j = null;
        }
    }
}
