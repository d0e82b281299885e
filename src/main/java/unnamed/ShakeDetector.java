package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Tells its listener of each shake the accelerometer feels, at most one a second. */
public final class ShakeDetector implements SensorEventListener {
	public interface OnShakeListener {
		void onShake();
	}

	private final SensorManager sensorManager;
	private final OnShakeListener listener;
	private long lastShake = Long.MIN_VALUE / 2;

	public ShakeDetector(Context context, OnShakeListener listener) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.listener = listener;
	}

	public void start() {
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	/** A shake: an acceleration of more than twice gravity, a second (of event time) after the last. */
	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		if (Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH && event.timestamp - lastShake > 1000000000L) {
			lastShake = event.timestamp;
			listener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
