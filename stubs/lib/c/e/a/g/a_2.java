package c.e.a.g;

import java.util.Random;

/**
 * Replacement for the particle library's acceleration initializer: each particle gets an
 * acceleration (px/ms²) and a direction (degrees, 0 = right, 90 = down) picked within the ranges.
 */
public class a_2 {
	private final float minAcceleration, maxAcceleration;
	private final int minAngle, maxAngle;

	public a_2(float minAcceleration, float maxAcceleration, int minAngle, int maxAngle) {
		this.minAcceleration = minAcceleration;
		this.maxAcceleration = maxAcceleration;
		this.minAngle = minAngle;
		this.maxAngle = maxAngle;
	}

	/** adds the picked acceleration to a particle's (x, y) acceleration */
	public void a(float[] acceleration, Random random) {
		float value = minAcceleration + random.nextFloat() * (maxAcceleration - minAcceleration);
		double angle = Math.toRadians(minAngle + random.nextInt(maxAngle - minAngle + 1));
		acceleration[0] += (float) (value * Math.cos(angle));
		acceleration[1] += (float) (value * Math.sin(angle));
	}
}
