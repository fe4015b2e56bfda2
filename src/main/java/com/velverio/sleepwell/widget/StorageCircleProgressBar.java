/*
 * Draws a square ring gauge for storage use: a background ring, a coloured progress arc with a
 * knob at its tip, and a central percentage with a % sign and an optional usage line. The
 * constructor reads colours, strokes and sizes from styled attributes. onMeasure makes the view
 * square, and onDraw paints ring, arc and text in that order, using half the width as the centre.
 * setProgress scales, clamps and stores the value and picks the arc colour; each setter calls
 * invalidate so the next draw shows the change.
 */
package com.velverio.sleepwell.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.android.common.app.AppContext;
import com.android.common.util.DensityUtil;
import com.velverio.sleepwell.R;

public class StorageCircleProgressBar extends View {

    /**
     * setProgress clamps progress to 0..100 whatever this maximum is.
     */
    public int maxProgress = 100;
    public int progress = 0;

    // Background arc
    public Paint bgPaint;
    public int bgColor;
    public int bgStrokeWidth;

    // Progress arc
    public Paint progressPaint;
    public int progressColor;
    public int progressStrokeWidth;
    public int highlightColor;
    /**
     * When not null, this colour overrides the threshold colouring in setProgress.
     */
    public Integer fixedColor;

    // Storage percent
    public Paint textPaint;
    public float textSize;
    public int textColor;

    // Percent sign
    public Paint percentPaint;
    public float percentTextSize;
    public int percentColor;

    // Storage space usage
    public final float knobSize;
    public final int knobColor;
    public Paint usagePaint;
    public float usageTextSize;
    public String storageUsage;
    public int usageColor;

    // Knob
    public final Paint knobPaint;

    // Arc range
    public float startAngle;
    public float sweepRange;
    public float arcSweep;
    public float fullAngle;

    public StorageCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StorageCircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Indexes are positions in the storageCircleProgressBar styleable array: 0 background
        // colour, 1 background stroke, 2 knob colour, 3 knob size, 4 progress colour, 5 highlight
        // colour, 6 progress stroke, 7 text colour, 8 text size. Both strokes default to 6 dp, the
        // knob to 10 dp and the text to 43 dp.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.storageCircleProgressBar, defStyle, 0);

        this.bgStrokeWidth = array.getDimensionPixelSize(1,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
        this.bgColor = array.getColor(0, Color.parseColor("#444815A0"));
        this.progressStrokeWidth = array.getDimensionPixelSize(6,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
        this.progressColor = array.getColor(4, Color.parseColor("#00D2CB"));
        this.highlightColor = array.getColor(5, Color.parseColor("#FF817F"));
        this.textSize = array.getDimensionPixelSize(8,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 43, getResources().getDisplayMetrics()));
        this.textColor = array.getColor(7, Color.WHITE);
        this.knobSize = array.getDimensionPixelSize(3,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        this.knobColor = array.getColor(2, Color.parseColor("#FFFFFF"));
        array.recycle();

        // Arc start from 135 and ends at 405 (360 + 45) with a length of 270 degrees
        fullAngle = 360;

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setStrokeWidth(this.bgStrokeWidth);
        bgPaint.setColor(this.bgColor);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStrokeWidth(this.progressStrokeWidth);
        progressPaint.setColor(this.progressColor);

        // Set style for percentage diagram text
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setStrokeWidth(0);
        // The digit font is loaded from the app assets through AppContext, so that asset must
        // exist when the view is built.
        textPaint.setTypeface(Typeface.createFromAsset(AppContext.get().getAssets(), "fonts/dincondbold.otf"));

        // Set style for percentage diagram percentage sign
        percentColor = textColor;
        // Set once here at 0.3 of the attribute text size. onDraw later resizes the number and
        // usage text from the width, but not this one.
        percentTextSize = textSize * 0.3f;
        percentPaint = new Paint();
        percentPaint.setAntiAlias(true);
        percentPaint.setDither(true);
        percentPaint.setTextAlign(Paint.Align.CENTER);
        percentPaint.setColor(percentColor);
        percentPaint.setTextSize(percentTextSize);
        percentPaint.setStrokeWidth(0);
        percentPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        // Set style for percentage diagram storage space usage text
        usageColor = bgColor;
        // The usage line starts in the background colour; setBgColor later recolours only the
        // ring.
        usageTextSize = textSize * 0.15f;
        usagePaint = new Paint();
        usagePaint.setAntiAlias(true);
        usagePaint.setDither(true);
        usagePaint.setTextAlign(Paint.Align.CENTER);
        usagePaint.setColor(usageColor);
        usagePaint.setTextSize(usageTextSize);
        usagePaint.setStrokeWidth(0);

        // Set style for knob
        knobPaint = new Paint();
        knobPaint.setAntiAlias(true);
        knobPaint.setColor(this.knobColor);
        // Stroke style makes the knob a ring rather than a filled dot.
        knobPaint.setStyle(Paint.Style.STROKE);

        // Arc starts from 135 and sweeps over 270 degrees
        startAngle = 135;
        sweepRange = 270;
    }

    public final void drawBackgroundArc(Canvas canvas, int viewSize) {
        // The oval radius is half the width minus half the stroke and a tenth of the width,
        // plus 3.5 px. For example, a 400 px wide view with a 6 px stroke gives 200 - 3 - 40 +
        // 3.5, truncated to 160.
        int radius = (int) (viewSize - bgPaint.getStrokeWidth() / 2 - getWidth() / 10 + 3.5);
        bgPaint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF(viewSize - radius, viewSize - radius, viewSize + radius, viewSize + radius);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        // Sweeps fullAngle, 360 degrees, so the background is a closed ring whatever the start
        // angle.
        canvas.drawArc(oval, startAngle, fullAngle, false, bgPaint);
    }

    public final void drawProgressArc(Canvas canvas, int viewSize) {
        // Same formula as the background ring, so with equal stroke widths the arc lies on top of
        // it.
        int radius = (int) (viewSize - progressPaint.getStrokeWidth() / 2 - getWidth() / 10 + 3.5);
        progressPaint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF(viewSize - radius, viewSize - radius, viewSize + radius, viewSize + radius);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // Maps progress onto the 270 degree range in float arithmetic. Progress 50 of 100 gives 50
        // * 360 / 100 = 180, times 0.75 = 135 degrees, which ends the arc at the top.
        arcSweep = (progress * fullAngle / maxProgress) * (sweepRange / 360);

        canvas.drawArc(oval, startAngle, arcSweep, false, progressPaint);

        knobPaint.setStrokeWidth(knobSize / 4);
        // Adding 225 turns the arc's end angle on the canvas, 135 plus arcSweep clockwise from the
        // right, into an angle clockwise from the top. At arcSweep 0, sin and cos of 225 are both
        // about -0.71, placing the knob at the lower left where the arc starts. At arcSweep 135
        // the angle is 360, the top.
        float knobx = oval.width() / 2 * (float) Math.sin((arcSweep + 225) * Math.PI / 180) + viewSize;
        float knoby = viewSize - oval.width() / 2 * (float) Math.cos((arcSweep + 225) * Math.PI / 180);
        canvas.drawCircle(knobx, knoby, knobSize / 2, knobPaint);
    }

    public final void drawUsageText(Canvas canvas, int viewSize) {
        // Truncates to a whole percent. With maxProgress 100 this equals progress, so 73 becomes
        // the string 73.
        String percent = String.valueOf((int) ((progress * 100f / maxProgress) * 1f));
        Rect bound = new Rect();
        textPaint.getTextBounds(percent, 0, percent.length(), bound);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();

        // The baseline is the centre plus a third of the font's top-to-bottom height, minus its
        // bottom extent, in integer pixels.
        int offY = (fm.bottom - fm.top)/3 + viewSize - fm.bottom;
        float width = (bound.right - bound.left)/2f;
        canvas.drawText(percent, viewSize, offY, textPaint);
        // Both paints centre their text, so the number's right edge is at viewSize plus half its
        // width. The % sign is centred 10 dp past that edge.
        canvas.drawText("%", viewSize + width + DensityUtil.dp2px(getContext(), 10f), offY, percentPaint);

        if (!TextUtils.isEmpty(storageUsage)) {
            // The usage line goes 22 dp below the number's baseline, and only when text was set.
            offY += DensityUtil.dp2px(getContext(), 22f);
            canvas.drawText(this.storageUsage, viewSize, offY, usagePaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int viewSize = getWidth() / 2;

        // Text sizes follow the current width on every draw and replace the attribute size: 0.47
        // of the width for the number and 0.15 of that for the usage line. A 400 px view gives 188
        // px and 28.2 px.
        textSize = getWidth() * 0.47f;
        textPaint.setTextSize(textSize);

        usageTextSize = textSize * 0.15f;
        usagePaint.setTextSize(usageTextSize);

        drawBackgroundArc(canvas, viewSize);
        drawProgressArc(canvas, viewSize);
        drawUsageText(canvas, viewSize);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the smaller side for both dimensions, so the view is square and the centre taken
        // from the width also fits vertically.
        setMeasuredDimension(Math.min(width, height), Math.min(width, height));
    }

    public void setBgColor(int color) {
        bgColor = color;
        bgPaint.setColor(bgColor);
        invalidate();
    }

    /**
     * Takes dp, not px: ws 6 on a 2.0 density screen gives a 12 px stroke.
     */
    public void setBgWidth(int ws) {
        bgStrokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ws, getResources().getDisplayMetrics());
        bgPaint.setStrokeWidth(bgStrokeWidth);
        invalidate();
    }

    public void setProgress(int p) {
        // Scales a 0..100 percentage to maxProgress with integer division before clamping. With
        // the default maximum of 100 the value is unchanged, so 73 stays 73.
        int progress = (p * maxProgress) / 100;
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        this.progress = progress;
        // Without a fixed colour, the arc uses highlightColor from 50 up, so 49 keeps
        // progressColor and 50 switches.
        if (fixedColor == null) {
            if (this.progress >= 50) {
                progressPaint.setColor(highlightColor);
            } else {
                progressPaint.setColor(progressColor);
            }
        } else {
            progressPaint.setColor(fixedColor);
        }
        invalidate();
    }

    /**
     * The next setProgress overwrites this paint colour with the threshold or fixed colour, though
     * progressColor stays the colour used below 50.
     */
    public void setProgressColor(int color) {
        progressColor = color;
        progressPaint.setColor(progressColor);
        invalidate();
    }

    public void setProgressFixedColor(Integer color) {
        fixedColor = color;
        // null clears the fixed colour; the next setProgress picks the colour by progress again.
        if (fixedColor != null){
            progressPaint.setColor(fixedColor);
            invalidate();
        }
    }

    public void setStorageUsage(String size) {
        storageUsage = size;
        invalidate();
    }
}
