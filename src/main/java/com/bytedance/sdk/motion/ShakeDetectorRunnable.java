package com.bytedance.sdk.motion;

/**
 * Starts a detector's sensors on whichever thread runs it.
 */
class ShakeDetectorRunnable implements Runnable {

    private final ShakeDetector detector;

    ShakeDetectorRunnable(ShakeDetector detector) {
        this.detector = detector;
    }

    @Override
    public final void run() {
        detector.startSensors();
    }

}
