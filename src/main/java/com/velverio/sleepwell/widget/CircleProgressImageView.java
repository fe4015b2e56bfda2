package com.velverio.sleepwell.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The ring drawn around the avatar of the bottom navigation: a light full circle with an arc over
 * it that runs clockwise from the top for progressValue percent.
 */
public class CircleProgressImageView extends AppCompatImageView {

  /** 0 to 100. */
  public int progressValue;

  public float circleStrokeWidth = 4f;

  public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final RectF oval = new RectF();

  public CircleProgressImageView(Context context) {
    this(context, null);
  }

  public CircleProgressImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    trackPaint.setStyle(Paint.Style.STROKE);
    trackPaint.setColor(Color.parseColor("#FFE3E4E8"));
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeCap(Paint.Cap.ROUND);
    progressPaint.setColor(Color.parseColor("#FF5E5CE6"));
  }

  public void setCircleStrokeWidth(float width) {
    circleStrokeWidth = width;
    invalidate();
  }

  /**
   * Values outside 0..100 are clamped, so a bad maximum (see MainBottomNavigation.setProgress)
   * shows an empty or a full ring.
   */
  public void setProgressValue(int value) {
    progressValue = Math.max(0, Math.min(100, value));
    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Inset by half the stroke so the ring is not clipped at the view's edge. For example, a
    // stroke of 4 on a 48 px view gives an oval from 2 to 46.
    float half = circleStrokeWidth / 2;
    oval.set(half, half, getWidth() - half, getHeight() - half);
    trackPaint.setStrokeWidth(circleStrokeWidth);
    progressPaint.setStrokeWidth(circleStrokeWidth);
    // The full track is drawn first, so the progress arc lies over it.
    canvas.drawArc(oval, 0, 360, false, trackPaint);
    // -90 starts the arc at the top. At 40 percent the sweep is 360 * 40 / 100 = 144 degrees, and
    // the float multiply keeps any fraction.
    canvas.drawArc(oval, -90, 360f * progressValue / 100, false, progressPaint);
  }
}
