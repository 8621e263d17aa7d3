package com.plattysoft.leonids.initializers;

import java.util.Random;

/**
 * Replacement for the particle library's acceleration initializer: each particle gets an
 * acceleration (px/ms²) and a direction (degrees, 0 = right, 90 = down) picked within the ranges.
 */
public class AccelerationInitializer {
	private final float minAcceleration, maxAcceleration;
	private final int minAngle, maxAngle;

	public AccelerationInitializer(float minAcceleration, float maxAcceleration, int minAngle, int maxAngle) {
		this.minAcceleration = minAcceleration;
		this.maxAcceleration = maxAcceleration;
		this.minAngle = minAngle;
		this.maxAngle = maxAngle;
	}

	/** adds the picked acceleration to a particle's (x, y) acceleration */
	public void initParticle(float[] acceleration, Random random) {
		float value = minAcceleration + random.nextFloat() * (maxAcceleration - minAcceleration);
		double angle = Math.toRadians(minAngle + random.nextInt(maxAngle - minAngle + 1));
		acceleration[0] += (float) (value * Math.cos(angle));
		acceleration[1] += (float) (value * Math.sin(angle));
	}
}
