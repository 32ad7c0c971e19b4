/*
 * Feeds synthetic gyroscope events to ShakeDetector, with timestamps in nanoseconds and rotation
 * rates around x, and keeps the callback's three ints in a field. A turn is the rate multiplied by
 * the time between two events. At 1 rad/s over 20 ms that is 0.02 rad, which gives no callback. At
 * 5 rad/s over the next 20 ms it is 0.1 rad, which passes the 0.05 rad threshold.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Job 3, show: the gyroscope shake trigger tells the shown ad only of a turn larger than 0.05 rad. */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreShakeTest {
    /**
     * JUnit makes a new instance for each test, so this field starts as null in every test.
     */
    private int[] shaken;

    /**
     * Builds one gyroscope event with the given timestamp and x rate, and zero rates on y and z.
     */
    private SensorEvent event(long nanos, float x) {
        return SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))
                .setTimestamp(nanos)
                .setValues(new float[] {x, 0f, 0f})
                .build();
    }

    @Test
    public void onlyALargeTurnIsAShake() {
        ShakeDetector detector = new ShakeDetector(RuntimeEnvironment.getApplication(), (x, y, z) -> shaken = new int[] {x, y, z});
        detector.onSensorChanged(event(1_000_000_000L, 0f));
        detector.onSensorChanged(event(1_020_000_000L, 1f));
        assertNull("0.02 rad is no shake", shaken);
        detector.onSensorChanged(event(1_040_000_000L, 5f));
        // The callback receives 10, 0, 0: only the x axis turned.
        assertArrayEquals(new int[] {10, 0, 0}, shaken);
    }

    @Test
    public void aTurnMeasuresTheSameAfterHoursOfUptime() {
        // Ten hours is 36,000 s, or 3.6e13 ns. The steps are the same 20 ms as in the first test,
        // so the detector must give the same result here as it does near one second.
        long tenHours = 36_000_000_000_000L;
        ShakeDetector detector = new ShakeDetector(RuntimeEnvironment.getApplication(), (x, y, z) -> shaken = new int[] {x, y, z});
        detector.onSensorChanged(event(tenHours, 0f));
        detector.onSensorChanged(event(tenHours + 20_000_000L, 1f));
        detector.onSensorChanged(event(tenHours + 40_000_000L, 5f));
        assertArrayEquals(new int[] {10, 0, 0}, shaken);
    }
}
