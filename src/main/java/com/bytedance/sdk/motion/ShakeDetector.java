/*
 * Turns readings from the accelerometer, gyroscope, linear acceleration and game rotation vector
 * sensors into gesture callbacks: code 1 comes from the accelerometer paths and code 2 from the
 * rotation paths. startSensors picks and registers sensors through the registry according to
 * sensorKind and detectMode. onSensorChanged then dispatches each event by sensor type. Public
 * fields configure the thresholds and modes, while direction bitmasks, integrated angles,
 * baselines and timestamps carry state from one event to the next. Linear acceleration events only
 * store a magnitude, which the gyroscope accumulation path reads to discard rotation during strong
 * movement. Each callback code is throttled to at most one per MIN_INTERVAL milliseconds.
 */
package com.bytedance.sdk.motion;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.json.JSONObject;

public class ShakeDetector implements SensorEventListener {

    /**
     * Milliseconds between callbacks: lastShakeTime throttles code 1 and lastCallbackTime
     * throttles code 2.
     */
    private static final int MIN_INTERVAL = 2000;
    
    /**
     * Used only as the upper bound in sanitizeThreshold; degree conversions below use
     * Math.toDegrees or a literal 180.
     */
    private static final float TO_DEGREES = 180f;

    /**
     * SensorEvent.timestamp is in nanoseconds, so multiplying a timestamp difference by this gives
     * seconds.
     */
    private static final float NS2S = 1e-09F;

    private static final int SENSOR_KIND_MOTION = 1;

    private static final int SENSOR_KIND_ROTATION_VECTOR = 2;

    /**
     * Wall-clock time of the last code 2 callback, shared by the gyroscope and rotation vector
     * paths.
     */
    public volatile long lastCallbackTime;

    public Context context;

    /**
     * startSensors fetches sensors and registers this listener through it; when it is null,
     * startSensors returns false.
     */
    public SensorRegistry registry;

    public Sensor accelerometer;

    public Sensor rotationSensor;

    public Sensor gyroscope;

    public Sensor linearAccelerometer;

    /**
     * Chooses the accelerometer algorithm: 1 is magnitude with hold, 2 and 3 are direction
     * reversal, and any other value uses the largest axis with hold.
     */
    public int sensorType;

    public int sensorKind;

    /**
     * Under the rotation-vector kind: 0 uses the game rotation vector, 3 integrates the gyroscope
     * into angles, and 2 and 4 accumulate the gyroscope gated by linear acceleration, with 4 also
     * requiring a direction reversal.
     */
    public int detectMode;

    /**
     * Accelerometer threshold in m/s², compared against either the vector magnitude or the largest
     * absolute axis.
     */
    public float triggerLevel;

    /**
     * Threshold in degrees used for every axis when axisMode is false.
     */
    public float defaultThreshold;

    public JSONObject config;

    public GestureListener listener;

    /**
     * When true, per-axis enable flags and thresholdX/Y/Z replace defaultThreshold.
     */
    public boolean axisMode;

    public boolean enableX;

    public boolean enableY;

    public boolean enableZ;

    /**
     * In degrees. In the gyroscope paths a value of zero or less disables its axis through
     * exceeds.
     */
    public float thresholdX;

    public float thresholdY;

    public float thresholdZ;

    /**
     * Selects which axes matchesState checks: 1 is Z, 2 is Y, 4 is X, 7 needs all three, and any
     * other value accepts any single axis.
     */
    public int gestureMode;

    /**
     * When 1, a trigger that does not complete a reversal replaces the direction masks instead of
     * OR-ing into them.
     */
    public int holdMode;

    public boolean pending;

    /**
     * In updateHold, if this is at or below triggerLevel every trigger fires at once; otherwise
     * firing needs a level reaching it or 500 ms of holding.
     */
    public float minLevel;

    public boolean released;

    /**
     * Absolute component values of the first non-zero rotation vector reading, used as the
     * reference pose.
     */
    public float baseX;

    public float baseY;

    public float baseZ;

    /**
     * Gyroscope rate integrated over time in radians per axis for detectMode 3; cleared to zero on
     * each trigger.
     */
    public float[] angles = new float[3];

    public float[] accumulator = new float[3];

    /**
     * Nanosecond timestamps of the previous gyroscope event. Zero means no earlier sample, so the
     * first event only records its time.
     */
    public long lastLinearTime;

    public long lastGyroTime;

    /**
     * Squared magnitude with no square root, compared against maxMagnitude (16, meaning 4 m/s²).
     */
    public float linearMagnitude;

    public float maxMagnitude;

    public boolean hasBaseline;

    /**
     * Direction bitmasks per axis: 1 is negative, 2 is positive, and 3 means both were seen since
     * the last reset.
     */
    public int stateX;

    public int stateY;

    public int stateZ;

    /**
     * Last non-zero direction seen on each axis, kept by the sensorType 3 path for
     * matchesWithPrevious.
     */
    public int lastDirX;

    public int lastDirY;

    public int lastDirZ;

    public volatile boolean holding;

    public volatile long holdStartTime;

    public volatile long lastShakeTime;

    /**
     * Returns the value as a float when it lies in (0, 180], otherwise 50. For example, 0 gives
     * 50, 200 gives 50 and 90.5 gives 90.5; NaN fails both comparisons and comes back as NaN.
     */
    public static float sanitizeThreshold(double value) {
        return (value <= 0 || value > TO_DEGREES) ? 50f : (float) value;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Indexes 0 to 2 are read for every type. Absolute values feed magnitudes and maxima,
        // while the signed raw values feed direction classification.
        int type = event.sensor.getType();
        float dx = Math.abs(event.values[0]);
        float dy = Math.abs(event.values[1]);
        float dz = Math.abs(event.values[2]);
        switch (type) {
        case Sensor.TYPE_ACCELEROMETER:
            // While the 2 s window since the last code 1 callback is open, events are dropped
            // entirely, so no hold or direction state changes either.
            if (listener != null && System.currentTimeMillis() - lastShakeTime > MIN_INTERVAL) {
                if (sensorType == 1) {
                    // The accelerometer reading includes gravity, so a device at rest gives about
                    // 9.81 and triggerLevel must sit above that to avoid firing.
                    double magnitude = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2) + Math.pow(dz, 2));
                    updateHold(magnitude > triggerLevel, magnitude);
                } else if (sensorType == 2) {
                    double magnitude = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2) + Math.pow(dz, 2));
                    boolean triggered = magnitude > triggerLevel;
                    if (triggered) {
                        // Each axis gets a direction bit. With gestureMode 4, a positive spike
                        // leaves stateX = 2; a later negative spike gives tempX = 1, and 1|2 = 3
                        // matches and fires.
                        int tempX = classifyDirection(event.values[0], stateX);
                        int tempY = classifyDirection(event.values[1], stateY);
                        int tempZ = classifyDirection(event.values[2], stateZ);
                        if (matchesState(tempX, tempY, tempZ, true)) {
                            updateStates(tempX, tempY, tempZ, true);
                            listener.onGesture(1);
                            lastShakeTime = System.currentTimeMillis();
                        } else if (holdMode == 1) {
                            stateX = tempX;
                            stateY = tempY;
                            stateZ = tempZ;
                        } else {
                            stateX |= tempX;
                            stateY |= tempY;
                            stateZ |= tempZ;
                        }
                    }
                } else if (sensorType == 3) {
                    double magnitude = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2) + Math.pow(dz, 2));
                    boolean triggered = magnitude > triggerLevel;
                    if (triggered) {
                        int tempX = classifyDirection(event.values[0], stateX);
                        int tempY = classifyDirection(event.values[1], stateY);
                        int tempZ = classifyDirection(event.values[2], stateZ);
                        // matchesWithPrevious needs a mask already at 3 plus a direction opposite
                        // to the last one. On X, spikes of +, -, + give stateX 2, then 3 with
                        // lastDirX 1, and the third spike fires.
                        if (matchesState(tempX, tempY, tempZ, false)) {
                            updateStates(tempX, tempY, tempZ, true);
                            listener.onGesture(1);
                            lastShakeTime = System.currentTimeMillis();
                        } else {
                            stateX |= tempX;
                            lastDirX = tempX > 0 ? tempX : lastDirX;
                            stateY |= tempY;
                            lastDirY = tempY > 0 ? tempY : lastDirY;
                            stateZ |= tempZ;
                            lastDirZ = tempZ > 0 ? tempZ : lastDirZ;
                        }
                    }
                } else {
                    // Uses the largest single-axis absolute value instead of the vector magnitude.
                    double shakeLevel = Math.max(Math.max(dy, dx), dz);
                    updateHold(shakeLevel > triggerLevel, shakeLevel);
                }
            }
            return;
        case Sensor.TYPE_GYROSCOPE:
            if (detectMode == 3) {
                if (lastGyroTime != 0) {
                    float rawDx = event.values[0];
                    float rawDy = event.values[1];
                    float rawDz = event.values[2];
                    // Gyroscope values are in rad/s, so rate times dt in seconds adds radians to
                    // the running angle.
                    float dt = (event.timestamp - lastGyroTime) * NS2S;
                    angles[0] = angles[0] + rawDx * dt;
                    angles[1] = angles[1] + rawDy * dt;
                    angles[2] = angles[2] + rawDz * dt;
                    float degX = (float) Math.toDegrees(angles[0]);
                    float degY = (float) Math.toDegrees(angles[1]);
                    float degZ = (float) Math.toDegrees(angles[2]);
                    float absDegX = Math.abs(degX);
                    float absDegY = Math.abs(degY);
                    float absDegZ = Math.abs(degZ);
                    boolean triggered = false;
                    if (axisMode) {
                        boolean xOver = enableX && exceeds(absDegX, thresholdX);
                        boolean yOver = enableY && exceeds(absDegY, thresholdY);
                        boolean zOver = enableZ && exceeds(absDegZ, thresholdZ);
                        triggered = xOver || yOver || zOver;
                    } else {
                        triggered = exceeds(absDegX, defaultThreshold) || exceeds(absDegY, defaultThreshold) || exceeds(absDegZ, defaultThreshold);
                    }
                    // Angles are cleared on every trigger, even when the throttle below suppresses
                    // the callback, so rotation must build up again from zero.
                    if (axisMode && triggered) {
                        angles[0] = 0.0f;
                        angles[1] = 0.0f;
                        angles[2] = 0.0f;
                    } else if (!axisMode && triggered) {
                        angles[0] = 0.0f;
                        angles[1] = 0.0f;
                        angles[2] = 0.0f;
                    }
                    if (triggered && System.currentTimeMillis() - lastCallbackTime > MIN_INTERVAL) {
                        listener.onGesture(2);
                        lastCallbackTime = System.currentTimeMillis();
                    }
                }
                // Stored even on the first sample so the next event has a dt; angles carry across
                // events until a trigger.
                lastGyroTime = event.timestamp;
            } else if (detectMode == 2 || detectMode == 4) {
                if (lastLinearTime != 0) {
                    float rawDx = event.values[0];
                    float rawDy = event.values[1];
                    float rawDz = event.values[2];
                    long timeDelta = event.timestamp - lastLinearTime;
                    float dt = timeDelta * NS2S;
                    // maxMagnitude is zero unless startSensors set it for modes 2 and 4. When the
                    // squared linear acceleration reaches it, for example (3, 3, 0) giving 18
                    // against 16, rotation accumulated during the movement is thrown away.
                    if (maxMagnitude != 0.0F) {
                        if (linearMagnitude < maxMagnitude) {
                            accumulate(rawDx, rawDy, rawDz, dt);
                        } else {
                            accumulator[0] = 0.0f;
                            accumulator[1] = 0.0f;
                            accumulator[2] = 0.0f;
                        }
                    } else {
                        accumulate(rawDx, rawDy, rawDz, dt);
                    }
                    float resetThreshold = defaultThreshold;
                    boolean holdModeActive = detectMode == 4;
                    // Converted to absolute degrees so that turning either way is compared against
                    // the same positive threshold.
                    float degX = (float) Math.abs(Math.toDegrees(accumulator[0]));
                    float degY = (float) Math.abs(Math.toDegrees(accumulator[1]));
                    float degZ = (float) Math.abs(Math.toDegrees(accumulator[2]));
                    float magX = accumulator[0];
                    float magY = accumulator[1];
                    float magZ = accumulator[2];
                    boolean triggered = false;
                    if (axisMode) {
                        boolean xOver = enableX && exceeds(degX, thresholdX);
                        boolean yOver = enableY && exceeds(degY, thresholdY);
                        boolean zOver = enableZ && exceeds(degZ, thresholdZ);
                        if (xOver || yOver || zOver) {
                            // evaluateAxes always clears the accumulator. In mode 2 any
                            // over-threshold axis triggers; in mode 4 the sign of the rotation
                            // must reverse on some axis.
                            triggered = evaluateAxes(holdModeActive, xOver, yOver, zOver);
                        }
                    } else {
                        boolean xOver = exceeds(degX, resetThreshold);
                        boolean yOver = exceeds(degY, resetThreshold);
                        boolean zOver = exceeds(degZ, resetThreshold);
                        if (xOver || yOver || zOver) {
                            triggered = evaluateAxes(holdModeActive, xOver, yOver, zOver);
                        }
                    }
                    if (triggered && System.currentTimeMillis() - lastCallbackTime > MIN_INTERVAL) {
                        listener.onGesture(2);
                        lastCallbackTime = System.currentTimeMillis();
                    }
                }
                lastLinearTime = event.timestamp;
            }
            return;
        case Sensor.TYPE_LINEAR_ACCELERATION:
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Only stores the squared magnitude for the gyroscope path; this sensor never triggers
            // a callback itself.
            linearMagnitude = (float) (Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2));
            return;
        // The first three values are quaternion components. Their absolute change from the
        // baseline, scaled by 180, is treated as degrees: baseX 0.1 and vx 0.4 give 54, which
        // passes a threshold of 50.
        case Sensor.TYPE_GAME_ROTATION_VECTOR:
            float vx = Math.abs(event.values[0]);
            float vy = Math.abs(event.values[1]);
            float vz = Math.abs(event.values[2]);
            // An all-zero reading is skipped, so it can never become the baseline.
            if (vx != 0 || vy != 0 || vz != 0) {
                if (!hasBaseline) {
                    hasBaseline = true;
                    baseX = vx;
                    baseY = vy;
                    baseZ = vz;
                } else {
                    float dxDeg = Math.abs(vx - baseX) * 180;
                    float dyDeg = Math.abs(vy - baseY) * 180;
                    float dzDeg = Math.abs(vz - baseZ) * 180;
                    boolean triggered = false;
                    if (axisMode) {
                        boolean xOver = enableX && dxDeg > thresholdX;
                        boolean yOver = enableY && dyDeg > thresholdY;
                        boolean zOver = enableZ && dzDeg > thresholdZ;
                        triggered = xOver || yOver || zOver;
                        if (triggered && listener != null && System.currentTimeMillis() - lastCallbackTime > MIN_INTERVAL) {
                            listener.onGesture(2);
                            lastCallbackTime = System.currentTimeMillis();
                            // Clearing the baseline makes the next reading the new reference, so
                            // the next gesture is measured from the pose reached here.
                            hasBaseline = false;
                        }
                    } else {
                        float anyThreshold = defaultThreshold;
                        triggered = dxDeg > anyThreshold || dyDeg > anyThreshold || dzDeg > anyThreshold;
                        if (triggered && listener != null && System.currentTimeMillis() - lastCallbackTime > MIN_INTERVAL) {
                            listener.onGesture(2);
                            lastCallbackTime = System.currentTimeMillis();
                            hasBaseline = false;
                        }
                    }
                }
            }
            return;
        default:
            return;
        }
    }

    /**
     * Returns the result of the last registerListener call that ran. It returns false when the
     * registry is null, after release, for an unknown kind or detectMode, or when the first call
     * in its branch throws, since a Throwable is swallowed.
     */
    public final boolean startSensors() {
        if (registry == null || released) {
            return false;
        }
        boolean started = false;
        if (sensorKind == SENSOR_KIND_MOTION) {
            try {
                if (accelerometer == null) {
                    accelerometer = registry.getSensor(Sensor.TYPE_ACCELEROMETER);
                }
                started = registry.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
                // Clears hold and direction state so a restart does not finish a half-seen
                // gesture; lastShakeTime is left as it was.
                holdStartTime = 0;
                holding = false;
                stateX = 0;
                stateY = 0;
                stateZ = 0;
                lastDirX = 0;
                lastDirY = 0;
                lastDirZ = 0;
            } catch (Throwable ignored) {
            }
        } else if (sensorKind == SENSOR_KIND_ROTATION_VECTOR) {
            try {
                if (detectMode == 0) {
                    if (rotationSensor == null) {
                        rotationSensor = registry.getSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
                    }
                    // Forces the first reading after start to become the reference pose.
                    hasBaseline = false;
                    started = registry.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_GAME);
                }
                if (detectMode == 3 || detectMode == 2 || detectMode == 4) {
                    if (gyroscope == null) {
                        gyroscope = registry.getSensor(Sensor.TYPE_GYROSCOPE);
                    }
                    if (detectMode == 2 || detectMode == 4) {
                        // 4 squared, because linearMagnitude is kept as a squared value.
                        maxMagnitude = (float) Math.pow(4, 2);
                        if (linearAccelerometer == null) {
                            linearAccelerometer = registry.getSensor(Sensor.TYPE_LINEAR_ACCELERATION);
                        }
                        started = registry.registerListener(this, linearAccelerometer, SensorManager.SENSOR_DELAY_GAME);
                    }
                    // This overwrites started from the linear accelerometer registration, so for
                    // modes 2 and 4 the result reflects the gyroscope only.
                    started = registry.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
                }
                // Only the masks are cleared here; angles, accumulator, lastDir values and the
                // last timestamps keep their values across a restart.
                stateX = 0;
                stateY = 0;
                stateZ = 0;
            } catch (Throwable ignored) {
            }
        }
        return started;
    }

    /**
     * When reset is true, clears all masks and last directions. Otherwise each non-zero direction
     * overwrites its mask instead of combining with it, and a zero leaves the mask as it was.
     */
    public final void updateStates(int dirX, int dirY, int dirZ, boolean reset) {
        if (reset) {
            stateX = 0;
            stateY = 0;
            stateZ = 0;
            lastDirX = 0;
            lastDirY = 0;
            lastDirZ = 0;
            return;
        }
        stateX = dirX != 0 ? dirX : stateX;
        stateY = dirY != 0 ? dirY : stateY;
        stateZ = dirZ != 0 ? dirZ : stateZ;
    }

    // Direction bits: 1 = negative, 2 = positive; a mask of 3 means both directions were seen.
    public static int classifyDirection(float rawValue, int previousMask) {
        // An exact zero reports the direction opposite to a stored 2, and positive for a stored 1
        // or 3. With no stored mask it reports no direction.
        if (rawValue == 0.0F) {
            if (previousMask != 0) {
                return previousMask == 2 ? 1 : 2;
            }
            return 0;
        }
        return rawValue < 0.0F ? 1 : 2;
    }

    /**
     * Callers check that listener is non-null before calling. For example, with triggerLevel 15
     * and minLevel 25, a reading of 18 starts a hold; a reading of 25 or more fires at once, and
     * otherwise it fires once 500 ms have passed.
     */
    public final void updateHold(boolean condition, double shakeLevel) {
        // Fires on the first trigger without touching the hold state.
        if (minLevel <= triggerLevel && condition) {
            listener.onGesture(1);
            lastShakeTime = System.currentTimeMillis();
            return;
        }
        if (condition) {
            // The hold begins at the first trigger and runs on while the shaking goes on.
            if (!holding) {
                holdStartTime = System.currentTimeMillis();
                holding = true;
            }
            float level = (float) shakeLevel;
            if (System.currentTimeMillis() - holdStartTime >= 500) {
                onHoldComplete();
            } else if (level >= minLevel) {
                onHoldComplete();
            }
        } else if (holding && System.currentTimeMillis() - holdStartTime >= 500) {
            onHoldComplete();
        }
    }

    /**
     * mustAll selects isFullMask, used by sensorType 2; otherwise matchesWithPrevious, used by
     * sensorType 3, which also needs the mask already full.
     */
    public final boolean matchesState(int dirX, int dirY, int dirZ, boolean mustAll) {
        switch (gestureMode) {
        case 1:
            int mixMask = stateZ;
            return mustAll ? isFullMask(dirZ, mixMask) : matchesWithPrevious(dirZ, mixMask, lastDirZ);
        case 2:
            int hMask = stateY;
            return mustAll ? isFullMask(dirY, hMask) : matchesWithPrevious(dirY, hMask, lastDirY);
        case 4:
            int vMask = stateX;
            return mustAll ? isFullMask(dirX, vMask) : matchesWithPrevious(dirX, vMask, lastDirX);
        case 7:
            return mustAll ? (isFullMask(dirX, stateX) && isFullMask(dirY, stateY) && isFullMask(dirZ, stateZ)) : (matchesWithPrevious(dirX, stateX, lastDirX) && matchesWithPrevious(dirY, stateY, lastDirY) && matchesWithPrevious(dirZ, stateZ, lastDirZ));
        default:
            // For the default mode, a reversal on any one axis is enough.
            boolean matchX = mustAll ? isFullMask(dirX, stateX) : matchesWithPrevious(dirX, stateX, lastDirX);
            boolean matchY = mustAll ? isFullMask(dirY, stateY) : matchesWithPrevious(dirY, stateY, lastDirY);
            boolean matchZ = mustAll ? isFullMask(dirZ, stateZ) : matchesWithPrevious(dirZ, stateZ, lastDirZ);
            return matchX || matchY || matchZ;
        }
    }

    public final void accumulate(float rawDx, float rawDy, float rawDz, float dt) {
        accumulator[0] = accumulator[0] + (rawDx * dt);
        accumulator[1] = accumulator[1] + (rawDy * dt);
        accumulator[2] = accumulator[2] + (rawDz * dt);
    }

    /**
     * A limit of zero or less disables the check, so exceeds(60, 0) is false.
     */
    public static boolean exceeds(float value, float limit) {
        return limit > 0 && value > limit;
    }

    /**
     * True when the two masks together hold both direction bits: 1 and 2 give 3, 2 and 2 give 2,
     * and a mask already at 3 is true on its own.
     */
    public static boolean isFullMask(int mask, int first) {
        return (mask | first) == 3;
    }

    public static boolean matchesWithPrevious(int mask, int current, int previous) {
        return current == 3 && (mask | previous) == 3;
    }

    /**
     * matchAll is true only for detectMode 4. Otherwise every call clears the accumulator and
     * reports a trigger.
     */
    public final boolean evaluateAxes(boolean matchAll, boolean x, boolean y, boolean z) {
        if (!matchAll) {
            accumulator[0] = 0.0f;
            accumulator[1] = 0.0f;
            accumulator[2] = 0.0f;
            return true;
        }
        // Directions come from the sign of the accumulated angle and only for axes that passed the
        // threshold; the rest get 0.
        int tempX = x ? (accumulator[0] < 0.0F ? 1 : 2) : 0;
        int tempY = y ? (accumulator[1] < 0.0F ? 1 : 2) : 0;
        int tempZ = z ? (accumulator[2] < 0.0F ? 1 : 2) : 0;
        accumulator[0] = 0.0f;
        accumulator[1] = 0.0f;
        accumulator[2] = 0.0f;
        // Unlike matchesState, this ignores gestureMode: a reversal on any axis triggers.
        boolean mix = isFullMask(tempX, stateX) || isFullMask(tempY, stateY) || isFullMask(tempZ, stateZ);
        if (mix) {
            updateStates(tempX, tempY, tempZ, true);
            return true;
        }
        if (holdMode == 1) {
            if (x || y || z) {
                // Replaces all masks, including a zero for each axis that did not pass the
                // threshold.
                stateX = tempX;
                stateY = tempY;
                stateZ = tempZ;
            } else {
                return false;
            }
        } else {
            updateStates(tempX, tempY, tempZ, false);
        }
        return false;
    }

    /**
     * Shared by all hold outcomes. Stamping lastShakeTime opens the 2 s window in which
     * accelerometer events are ignored.
     */
    public final void onHoldComplete() {
        listener.onGesture(1);
        lastShakeTime = System.currentTimeMillis();
        holdStartTime = 0;
        holding = false;
    }

    public interface StateCallback {
    }

    public interface EventCallback {
    }

    /**
     * Receives 1 from the accelerometer paths and 2 from the gyroscope and rotation vector paths.
     */
    public interface GestureListener {
        void onGesture(int gestureType);
    }
}
