package com.plattysoft.leonids;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.plattysoft.leonids.initializers.AccelerationInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Replacement for the particle-system library: copies of a drawable start from a point over the
 * activity's content, each with its own speed, direction and acceleration, turn as they go and
 * fade out at the end of their life; at most a set number live at once.
 */
public class ParticleSystem {
	/** the particle initializers */
	public final List<AccelerationInitializer> initializers = new ArrayList<>();

	private final Activity activity;
	private final int maxParticles, drawable;
	private final long timeToLive;
	private final Random random = new Random();
	private final Handler handler = new Handler();
	private float speedMin, speedMax;
	private int minAngle, maxAngle;
	private float rotationSpeed;
	private long fadeOut;
	private int alive;

	public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
		this.activity = activity;
		this.maxParticles = maxParticles;
		this.drawable = drawableRes;
		this.timeToLive = timeToLive;
	}

	/** speed in px/ms, angles in degrees (0 = right, 90 = down) */
	public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
		this.speedMin = speedMin;
		this.speedMax = speedMax;
		this.minAngle = minAngle;
		this.maxAngle = maxAngle;
		return this;
	}

	/** degrees per second */
	public ParticleSystem setRotationSpeed(int degreesPerSecond) {
		rotationSpeed = degreesPerSecond;
		return this;
	}

	/** how long before the end of its life a particle starts to fade */
	public ParticleSystem setFadeOut(int millisBeforeEnd) {
		fadeOut = millisBeforeEnd;
		return this;
	}

	/** particles per second from (x, y) of the activity's content, until the activity finishes */
	public void emit(final int x, final int y, final int particlesPerSecond) {
		final ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (activity.isFinishing()) return;
				if (alive < maxParticles) launch(parent, x, y);
				handler.postDelayed(this, 1000 / particlesPerSecond);
			}
		});
	}

	private void launch(final ViewGroup parent, final int x, final int y) {
		final ImageView particle = new ImageView(activity);
		particle.setImageResource(drawable);
		parent.addView(particle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		alive++;
		double speed = speedMin + random.nextFloat() * (speedMax - speedMin);
		double angle = Math.toRadians(minAngle + random.nextInt(maxAngle - minAngle + 1));
		final float vx = (float) (speed * Math.cos(angle));
		final float vy = (float) (speed * Math.sin(angle));
		final float[] acceleration = new float[2];
		for (AccelerationInitializer initializer : initializers) initializer.initParticle(acceleration, random);
		final long born = SystemClock.uptimeMillis();
		// Moved on a handler about 30 times a second (an animator that never stops would keep a
		// test's idle loop from ending)
		handler.post(new Runnable() {
			@Override
			public void run() {
				float t = SystemClock.uptimeMillis() - born;
				if (t >= timeToLive || activity.isFinishing()) {
					parent.removeView(particle);
					alive--;
					return;
				}
				particle.setTranslationX(x + vx * t + acceleration[0] * t * t / 2);
				particle.setTranslationY(y + vy * t + acceleration[1] * t * t / 2);
				particle.setRotation(rotationSpeed * t / 1000);
				particle.setAlpha(fadeOut > 0 && t > timeToLive - fadeOut ? (timeToLive - t) / fadeOut : 1);
				handler.postDelayed(this, 33);
			}
		});
	}
}
