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
 * it that runs clockwise from the top for mProcessValue percent.
 */
public class CircleProgressImageView extends AppCompatImageView {

  /** 0 to 100. */
  public int mProcessValue;

  public float mCircleStoreWidth = 4f;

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

  public void setmCircleStoreWidth(float width) {
    mCircleStoreWidth = width;
    invalidate();
  }

  /**
   * Values outside 0..100 are clamped, so a bad maximum (see MainBottomNavigation.setProgress)
   * shows an empty or a full ring.
   */
  public void setmProcessValue(int value) {
    mProcessValue = Math.max(0, Math.min(100, value));
    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float half = mCircleStoreWidth / 2;
    oval.set(half, half, getWidth() - half, getHeight() - half);
    trackPaint.setStrokeWidth(mCircleStoreWidth);
    progressPaint.setStrokeWidth(mCircleStoreWidth);
    canvas.drawArc(oval, 0, 360, false, trackPaint);
    canvas.drawArc(oval, -90, 360f * mProcessValue / 100, false, progressPaint);
  }
}
