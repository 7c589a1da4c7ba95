package com.bytedance.sdk.motion;

class ShakeDetectorRunnable implements Runnable {

    @Override
    public final void run() {
        throw null;
    }

}
