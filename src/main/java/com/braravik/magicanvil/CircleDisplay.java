package com.braravik.magicanvil;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Cooldown circle laid over a skill button: a pie slice that grows clockwise from the top as the
 * animator t runs. The slice spans f degrees times the phase g (0 to 1). h and i hold the value
 * and its maximum that f stands for (f = 360 * h / i); callers set all three.
 */
public class CircleDisplay extends View {

    /** Angle of the full slice, in degrees. */
    public float f;
    /** Phase, 0 to 1, driven by t. */
    public float g;
    /** Value shown, and the maximum value. */
    public float h, i;
    /** Runs the phase from 0 to 1; its duration comes from setAnimDuration. */
    public final ObjectAnimator t;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public CircleDisplay(Context context) {
        this(context, null);
    }

    public CircleDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        t = ObjectAnimator.ofFloat(this, "phase", 0f, 1f);
        t.setInterpolator(new LinearInterpolator());
    }

    public void setPhase(float phase) {
        g = phase;
        invalidate();
    }

    public float getPhase() {
        return g;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setAnimDuration(int ms) {
        t.setDuration(ms);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        box.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawArc(box, 270, f * g, true, paint);
    }
}
