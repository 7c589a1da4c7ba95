/*
 * Gets SensorManager once, at construction. getSensor and registerListener pass straight through
 * to it.
 */
package com.bytedance.sdk.motion;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Looks up sensors and registers listeners through the system SensorManager.
 */
public class SensorRegistry {

    private final SensorManager sensorManager;

    public SensorRegistry(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public Sensor getSensor(int type) {
        // Null when the device has no sensor of that type.
        return sensorManager.getDefaultSensor(type);
    }

    public boolean registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriod) {
        // False when the listener could not be registered, e.g. for an unsupported sensor;
        // samplingPeriod is in microseconds or a SENSOR_DELAY constant.
        return sensorManager.registerListener(listener, sensor, samplingPeriod);
    }
}
