package com.velverio.sleepwell.widget.circularprogress;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Indeterminate spinner: an arc of the given colour and stroke width that turns round the centre
 * of the bounds while started.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {
    /**
     * The arc always spans three quarters of a circle; only its start angle turns.
     */
    public static final float SWEEP_ANGLE = 270f;
    public static final long TURN_DURATION = 1000;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();
    public final float borderWidth;
    public final ValueAnimator rotation;
    public float angle;

    public CircularProgressDrawable(int color, float borderWidth) {
        this.borderWidth = borderWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(color);
        // One full turn every TURN_DURATION ms, repeated forever at even speed, which is 360
        // degrees a second.
        rotation = ValueAnimator.ofFloat(0f, 360f);
        rotation.setDuration(TURN_DURATION);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the new start angle and asks for a redraw, so draw always uses
                // the latest angle.
                angle = (float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawArc(arcBounds, angle, SWEEP_ANGLE, false, paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Half the stroke inside each edge, so the whole ring stays within the bounds.
        arcBounds.set(bounds.left + borderWidth / 2f + .5f, bounds.top + borderWidth / 2f + .5f,
                bounds.right - borderWidth / 2f - .5f, bounds.bottom - borderWidth / 2f - .5f);
    }

    @Override
    public void start() {
        // Calling start on a running animator would restart it from 0 and make the arc jump back.
        if (!rotation.isStarted()) {
            rotation.start();
        }
    }

    @Override
    public void stop() {
        rotation.cancel();
    }

    @Override
    public boolean isRunning() {
        // Stays true from start until stop cancels the animator, because the repeat count is
        // infinite.
        return rotation.isStarted();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the arc covers only part of the bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
