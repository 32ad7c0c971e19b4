/*
 * Integrates each of the three sensor event values over elapsed time into per-axis accumulators
 * clamped to ±π/3. Each accumulator is floored to hundredths, and the listener is told the
 * per-axis jumps when any axis moved more than 5 steps since the previous event. The first event
 * only records its timestamp. The companion keeps one shared instance, and the context is held
 * weakly.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.floor

class ShakeDetector(context: Context?, val listener: AdController?) : SensorEventListener {

    val contextRef: WeakReference<Context>?
    var sensorManager: SensorManager? = null
    var lastTimestamp = 0f
    private var lastTimestampNanos = 0L
    var angleX = 0.0
    var angleY = 0.0
    var angleZ = 0.0
    var lastShakeX = 0
    var lastShakeY = 0
    var lastShakeZ = 0
    val maxAngle = Math.PI / 3

    init {
        this.contextRef = WeakReference(context)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // A zero float timestamp means no earlier event, so the first event only seeds the
        // timestamps.
        if (0f != lastTimestamp) {
            // Uses the Long copy because the Float field loses precision at nanosecond scale, and
            // that field serves only as the first-event flag.
            val dT = sensorEvent.timestamp - lastTimestampNanos
            // NANOSECOND turns nanoseconds into seconds, so a value of 2.0 over 20,000,000 ns adds
            // 0.04.
            angleX += sensorEvent.values[0] * dT * NANOSECOND
            if (angleX > maxAngle) angleX = maxAngle
            if (angleX < -maxAngle) angleX = -maxAngle
            angleY += sensorEvent.values[1] * dT * NANOSECOND
            if (angleY > maxAngle) angleY = maxAngle
            if (angleY < -maxAngle) angleY = -maxAngle
            angleZ += sensorEvent.values[2] * dT * NANOSECOND
            if (angleZ > maxAngle) angleZ = maxAngle
            if (angleZ < -maxAngle) angleZ = -maxAngle
            // Floors to hundredths: 0.04 becomes 4 and -0.041 becomes -5.
            val shakeX = floor(angleX * 100).toInt()
            val shakeY = floor(angleY * 100).toInt()
            val shakeZ = floor(angleZ * 100).toInt()
            val differenceX = abs(shakeX - lastShakeX)
            val differenceY = abs(shakeY - lastShakeY)
            val differenceZ = abs(shakeZ - lastShakeZ)
            // The test is strictly greater than 5; a move from 4 to 10 (difference 6) fires and 4
            // to 9 does not.
            if (differenceX > 5 || differenceY > 5 || differenceZ > 5) {
                listener?.onShake(differenceX, differenceY, differenceZ)
            }
            // Updated on every event, so jumps are measured between consecutive events, not since
            // the last shake.
            lastShakeX = shakeX
            lastShakeY = shakeY
            lastShakeZ = shakeZ
        }
        lastTimestamp = sensorEvent.timestamp.toFloat()
        lastTimestampNanos = sensorEvent.timestamp
    }

    companion object {
        private val NANOSECOND = 1.0f / 1000000000
        var instance: ShakeDetector? = null
        @JvmStatic
        fun getInstance(context: Context, listener: AdController): ShakeDetector? {
            if (instance == null) {
                synchronized(ShakeDetector::class.java) {
                    if (instance == null) {
                        instance = ShakeDetector(context, listener)
                    }
                }
            }
            return instance
        }
    }
}
