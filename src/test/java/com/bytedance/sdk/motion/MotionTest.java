/*
 * Sends synthetic sensor events through Robolectric's SensorManager shadow to ShakeDetector
 * instances whose fields the test sets directly. Each detector's gesture codes are collected into
 * a list. The accelerometer tests cover a trigger level, a repeat gap and a sustained-shake rule
 * timed by the wall clock. The gyroscope test covers rotation summed over time, and the last test
 * checks the view ToastUtils builds.
 */
package com.bytedance.sdk.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);

    /**
     * The tests add each sensor before calling startSensors, which they expect to return true.
     */
    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensorManager).addSensor(sensor);
        return sensor;
    }

    /**
     * Timestamps are in nanoseconds, like SensorEvent timestamps, and the values are the x, y and
     * z readings.
     */
    private void send(Sensor sensor, long timestamp, float... values) {
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(timestamp).setValues(values).build());
    }

    /** A shake detector on the accelerometer with a trigger level of 15. */
    private ShakeDetector accelerometerShake(List<Integer> gestures) {
        ShakeDetector detector = new ShakeDetector();
        detector.registry = new SensorRegistry(app);
        detector.sensorKind = 1;
        detector.sensorType = 1;
        // Readings are compared by their magnitude sqrt(x² + y² + z²), as the per-line notes in
        // the tests trace.
        detector.triggerLevel = 15;
        detector.listener = gestures::add;
        return detector;
    }

    @Test
    public void shakeReportsGestureOneAtMostOnceInTwoSeconds() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        List<Integer> gestures = new ArrayList<>();
        ShakeDetector detector = accelerometerShake(gestures);
        assertTrue(detector.startSensors());

        send(accelerometer, 1, 3, 4, 12); // magnitude 13: below the trigger level
        send(accelerometer, 2, 10, 10, -10); // magnitude 17.3: a shake
        // Only the second reading reports. The third is just as strong but is suppressed by the
        // repeat gap, so the list holds a single 1.
        send(accelerometer, 3, 10, 10, -10); // within 2 s of the last one
        assertEquals(Collections.singletonList(1), gestures);
    }

    @Test
    public void shakingBelowMinLevelReportsOnceHeldHalfASecond() throws InterruptedException {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        List<Integer> gestures = new ArrayList<>();
        ShakeDetector detector = accelerometerShake(gestures);
        // With minLevel above every reading there is no instant report, so the shake has to
        // persist. At 300 ms nothing is reported, and at 600 ms, past the half-second mark, one
        // report comes through.
        detector.minLevel = 30;
        assertTrue(detector.startSensors());

        send(accelerometer, 1, 10, 10, -10); // 17.3: over the trigger level, under minLevel
        Thread.sleep(300); // the detector reads the wall clock
        send(accelerometer, 2, 10, 10, -10);
        assertEquals(Collections.emptyList(), gestures);
        Thread.sleep(300);
        send(accelerometer, 3, 10, 10, -10); // still shaking, 600 ms after the first
        assertEquals(Collections.singletonList(1), gestures);
    }

    @Test
    public void gyroscopeRotationReportsGestureTwo() {
        Sensor gyroscope = addSensor(Sensor.TYPE_GYROSCOPE);
        addSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        // Each mode gets a fresh detector that is unregistered at the end of its pass, so the next
        // pass's detector is the only listener.
        for (int mode : new int[]{2, 3}) {
            List<Integer> gestures = new ArrayList<>();
            ShakeDetector detector = new ShakeDetector();
            detector.registry = new SensorRegistry(app);
            detector.sensorKind = 2;
            detector.detectMode = mode;
            detector.defaultThreshold = 45;
            detector.listener = gestures::add;
            assertTrue(detector.startSensors());

            // Each sample adds its rate times the gap since the previous sample. The first sample
            // only sets the start, the second adds 0.5 × 0.5 = 0.25 rad, and the third adds 1.5 ×
            // 0.5 = 0.75 rad, for 1 rad in all, past 45 degrees.
            long start = 5_000_000_000_000L;
            send(gyroscope, start, 0.5f, 0, 0);
            send(gyroscope, start + 500_000_000L, 0.5f, 0, 0); // 0.25 rad, about 14 degrees
            assertEquals(Collections.emptyList(), gestures);
            send(gyroscope, start + 1_000_000_000L, 1.5f, 0, 0); // 1 rad in all, about 57 degrees
            assertEquals("mode " + mode, Collections.singletonList(2), gestures);
            sensorManager.unregisterListener(detector);
        }
    }

    @Test
    public void toastShowsMessageOnDarkRoundedBackground() {
        // The toast's view is a LinearLayout whose first child is a white TextView with the
        // message, over a rounded GradientDrawable. It shows at the bottom with a 40 pixel offset
        // for the short duration.
        ToastUtils.showToast(app, "Saved");

        Toast toast = ShadowToast.getLatestToast();
        LinearLayout view = (LinearLayout) toast.getView();
        assertEquals("Saved", ((TextView) view.getChildAt(0)).getText().toString());
        assertEquals(Color.WHITE, ((TextView) view.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.parseColor("#CC161823"), ((GradientDrawable) view.getBackground()).getColor().getDefaultColor());
        assertEquals(Gravity.BOTTOM, toast.getGravity());
        assertEquals(Arrays.asList(Toast.LENGTH_SHORT, 40), Arrays.asList(toast.getDuration(), toast.getYOffset()));
    }
}
