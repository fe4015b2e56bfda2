/*
 * ImageView that paints its drawable through a bitmap shader so the image can be clipped to a
 * circle or a rounded rectangle. init reads the shape flags and corner radius from XML attributes,
 * and onSizeChanged sizes the drawing rectangle. onDraw replaces the usual image drawing: it
 * builds the shader from the current or default drawable, then fills the chosen shape with it.
 * Corner flags square off single corners, and expand flags push edges past the view.
 */
package com.velverio.sleepwell.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.android.common.debug.DebugUtils;
import com.android.common.util.DensityUtil;
import com.velverio.sleepwell.R;

public class RoundImageView extends AppCompatImageView {
  public Paint paint;
  public Matrix matrix;
  public RectF bounds;
  public int defaultImageRes;
  /**
   * Radius in pixels; it defaults to 7dp when the attribute is absent.
   */
  public float cornerRadius;

  public boolean circle;
  public boolean roundTopLeft;
  public boolean roundTopRight;
  public boolean roundBottomRight;
  public boolean roundBottomLeft;
  public boolean expandLeft;
  public boolean expandRight;

  public RoundImageView(Context context) {
    this(context, null);
  }

  public RoundImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public final void init(Context context, AttributeSet attributeSet) {
    TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RoundImageView);

    // Attributes are read by position in the RoundImageView styleable, so these indices must
    // follow the order of that declaration.
    roundBottomRight = typedArray.getBoolean(1, false);
    roundBottomLeft = typedArray.getBoolean(0, false);
    roundTopLeft = typedArray.getBoolean(4, false);
    roundTopRight = typedArray.getBoolean(6, false);
    expandRight = typedArray.getBoolean(5,false);
    expandLeft = typedArray.getBoolean(7,false);
    circle = typedArray.getBoolean(2, false);
    cornerRadius = typedArray.getDimension(3, DensityUtil.dp2px(getContext(), 7f));

    typedArray.recycle();

    matrix = new Matrix();
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }

  /**
   * super.onDraw is not called, so the image appears only through the shader shapes below. Any
   * exception is swallowed and printed only in debug builds.
   */
  @Override public void onDraw(Canvas canvas) {
    try {
      Drawable drawable = getDrawable();
      // Falls back to defaultImageRes when no drawable is set; with neither, nothing is drawn.
      if (null == drawable && 0 != defaultImageRes) drawable = getContext().getResources().getDrawable(defaultImageRes);
      if (null == drawable) return;

      setUpShader(drawable);

      if (circle) {
        // Centre and radius come from the width alone, inset by 4px: a 100x100 view draws radius
        // 46 at (50, 50).
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - 4, paint);
      } else {
        bounds.set(0, 0, getWidth(), getHeight());
        // Each expand flag grows bounds by 20px past the bottom and one side, pushing those
        // rounded corners outside the view so they show square. On a 100x60 view, expandRight
        // draws (0,0)-(120,80).
        if( expandRight ) {
          bounds.bottom = bounds.bottom + 20;
          bounds.right = bounds.right + 20;
        }
        if( expandLeft ) {
          bounds.bottom = bounds.bottom + 20;
          bounds.left = bounds.left - 20;
        }
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        // Each corner flag paints a cornerRadius-sized square over that corner with the same
        // shader, which fills the rounded cutout so the corner shows square. On a 100-wide view
        // with radius 7, roundTopRight covers (93,0)-(100,7).
        if (roundTopLeft) {
          canvas.drawRect(0, 0, cornerRadius, cornerRadius, paint);
        }
        if (roundTopRight) {
          canvas.drawRect(getWidth() - cornerRadius, 0, getWidth(), cornerRadius, paint);
        }
        if (roundBottomLeft) {
          canvas.drawRect(0, getHeight() - cornerRadius, cornerRadius, getHeight(), paint);
        }
        if (roundBottomRight) {
          canvas.drawRect(getWidth() - cornerRadius, getHeight() - cornerRadius, getWidth(), getHeight(), paint);
        }
      }
    } catch (Exception e) {
      if (DebugUtils.isDebug()) e.printStackTrace();
    }
  }

  /**
   * Builds a new shader on every draw. Width and height are scaled separately, so the aspect ratio
   * is not kept: a 200x100 bitmap in a 100x100 view gets scale 0.5 by 1.
   */
  private void setUpShader(Drawable drawable) {
    if (drawable == null) return;

    Bitmap bitmap = toBitmap(drawable);
    BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    float scale;
    // Ensure the width and height match exactly
    scale = getWidth() * 1.f / bitmap.getWidth();
    matrix.setScale(scale, getHeight() * 1.f / bitmap.getHeight());
    bitmapShader.setLocalMatrix(matrix);
    paint.setShader(bitmapShader);
  }

  /**
   * A BitmapDrawable returns its bitmap directly. Other drawables are rendered into a new
   * ARGB_8888 bitmap at their intrinsic size, or at the view's size for a laid-out nine-patch. A
   * drawable with no intrinsic size (-1) makes createBitmap throw, and onDraw's catch absorbs
   * that.
   */
  public final Bitmap toBitmap(Drawable drawable) {
    if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
    int width = drawable.getIntrinsicWidth();
    int height = drawable.getIntrinsicHeight();
    if (drawable instanceof NinePatchDrawable && 0 != getWidth() && 0 != getHeight()) {
      width = getWidth();
      height = getHeight();
    }
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, width, height);
    drawable.draw(canvas);
    return bitmap;
  }

  @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Recreated on each size change; onDraw also resets it before each use.
    bounds = new RectF(0, 0, getWidth(), getHeight());
  }

  public void setDefaultImageResource(@DrawableRes int res) {
    this.defaultImageRes = res;
  }
  /**
   * Takes pixels and applies on the next draw; it does not request a redraw itself.
   */
  public void setRadius(int dimensionRadius) {
    this.cornerRadius = dimensionRadius;
  }
}
