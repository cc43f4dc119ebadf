/*
 * Notifies a ShakeListener when an accelerometer reading, measured in g, is larger than a
 * threshold.
 */
package app.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class ShakeDetector implements SensorEventListener {
    ShakeListener listener;

    ShakeDetector() {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Events are dropped until the listener field is set.
        if (this.listener != null) {
            float f = sensorEvent.values[0];
            float f2 = sensorEvent.values[1];
            float f3 = sensorEvent.values[2];
            double f4 = f / 9.80665f;
            double f5 = f2 / 9.80665f;
            double f6 = f3 / 9.80665f;
            // Gravity alone gives 1 g, so a reading of (0, 0, 9.80665) scores 1.0 and does not
            // fire. Only readings above about 2.3 g call onShake, once per event.
            if (Math.sqrt((f4 * f4) + (f5 * f5) + (f6 * f6)) > 2.299999952316284d) {
                this.listener.onShake();
            }
        }
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public interface ShakeListener {
        void onShake();
    }
}
