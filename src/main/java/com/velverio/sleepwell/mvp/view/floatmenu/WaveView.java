/*
 * Draws two sine waves clipped to a fixed circle, then a bitmap at the top-left corner. It keeps
 * redrawing while its endless animator runs, which starts at construction or attach only when the
 * autoStart attribute is true. The animator's values are never read; it only calls invalidate on
 * each frame. Each onDraw lowers the shared phase once per wave, so the back wave keeps a constant
 * extra phase plus half a period relative to the front one.
 */
package com.velverio.sleepwell.mvp.view.floatmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.android.common.util.DensityUtil;
import com.velverio.sleepwell.R;

public class WaveView extends View {

    /**
     * ARGB colors; the layout attributes may override them, along with speed and amplitude.
     */
    public int frontColor = 0xE645A2FF;
    public int backColor = 0xFF168AFF;
    public float speed = 2;
    public int amplitude;//振幅

    public Bitmap centerBitmap;
    public Paint wavePaint;
    public Paint bitmapPaint;
    public Paint circlePaint;
    public Paint borderPaint;

    public double angularFrequency;//角频率
    public float phase;//相位
    public Path wavePath;//波浪路径
    public Path clipPath;

    /**
     * Clip circle in pixels: centre at 33 dp on both axes and radius 19 dp, fixed whatever the
     * view's size.
     */
    public float circleCenterX;
    public float circleCenterY;
    public float circleRadius;

    public Context context;
    public boolean autoStart;
    public ValueAnimator animator;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initResources();
        // The view is not measured yet, so getWidth() is 0 and the animator runs from 0 to 0; this
        // does not matter, since only its frame ticks are used.
        startAnimator();
    }

    public final void readAttributes(AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.RadarWaveView);
        int centerType = array.getInt(R.styleable.RadarWaveView_centerType, 0);
        int centerLocation = array.getInt(R.styleable.RadarWaveView_centerLocation, 1);
        // Amplitude defaults to 10 dp, converted to pixels.
        amplitude = array.getDimensionPixelOffset(R.styleable.RadarWaveView_amplitude, dpToPx(10));
        frontColor = array.getColor(R.styleable.RadarWaveView_frontColor, frontColor);
        backColor = array.getColor(R.styleable.RadarWaveView_behindColor, backColor);
        speed = array.getFloat(R.styleable.RadarWaveView_speed, speed);
        // If autoStart is false, this class never starts the animator.
        autoStart = array.getBoolean(R.styleable.RadarWaveView_autoStart, false);
        array.recycle();
    }

    public final void initResources() {
        //初始化圆形
        centerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_float_ball_clean);
        circleCenterX = DensityUtil.dp2px(getContext(), 33f);
        circleCenterY = DensityUtil.dp2px(getContext(), 33f);
        circleRadius = DensityUtil.dp2px(getContext(), 19f);
        //初始化路径
        wavePath = new Path();
        //初始化画笔
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //初始化裁剪区域
        clipPath = new Path();

        //初始化圆形画笔
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(50f);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setColor(0xffff0000);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        //初始化外环画笔
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(5f);//设置描边的宽度
        borderPaint.setStyle(Paint.Style.STROKE);//设置为描边
        borderPaint.setColor(0xffff0000);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The front wave is drawn first and the back wave over it, both clipped to the same
        // circle, with the bitmap on top at (0, 0).
        drawWave(canvas, 0f, true);
        drawWave(canvas, 0.5f, false);
        canvas.drawBitmap(centerBitmap, 0, 0, bitmapPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getWidth();
        //计算角频率
        angularFrequency = 2 * Math.PI / (getWidth() - dpToPx(15));


    }

    public final void drawWave(Canvas canvas, float percent, boolean isFront) {
        drawWavePath(canvas, percent, isFront);

    }

    public final void startAnimator() {
        // The animator runs 5 s per cycle and repeats forever, and each update only triggers a
        // redraw.
        animator = ValueAnimator.ofInt(0, getWidth());

        animator.setDuration(5000);//设置动画时间
        animator.setRepeatCount(ValueAnimator.INFINITE);//设置动画是否重复执行


        animator.setInterpolator(new LinearInterpolator());//匀速线性变化
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                invalidate();
            }
        });
        if (autoStart) {
            animator.start();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts an animator cancelled by an earlier detach, and isStarted prevents a second
        // start.
        if (autoStart && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The endless animator would keep redrawing, and holding, a view no longer shown.
        animator.cancel();
    }


    /**
     * Converts whole dp to pixels using the display density and truncates the result; for example,
     * 15 dp at density 2.625 is 39.375, which becomes 39.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }


    public final void drawWavePath(Canvas canvas, float percent, boolean isFront) {
        //控制两条波浪之间的相位差，从而产生错觉，一条在前面，一条在后面
        phase -= speed / 100f;
        wavePaint.setColor(frontColor);
        if (!isFront) {
            wavePaint.setColor(backColor);
            // With speed 2, each frame lowers phase by 0.02 before the front wave and by about
            // 0.0422 more before the back wave, which also gets π from percent 0.5.
            phase = phase - speed / 90f;
        }
        //重置路径
        clipPath.reset();
        wavePath.reset();
        wavePath.reset();

        //更新路径
        wavePath.moveTo(0, 0);
        // Samples every 20 px from 0 to the width. y is a 28 dp baseline plus amplitude times the
        // sine; with a 20 px amplitude at density 2, y ranges from 36 to 76 px.
        for (float x = 0; x <= getWidth(); x += 20) {
            //这里算出波浪的高度
            float y = (float) (amplitude * Math.sin(angularFrequency * x + phase + percent * Math.PI) + dpToPx(28));
            wavePath.lineTo(x, y);
        }

        // Running down to the bottom corners turns the curve into a filled area below the wave.
        wavePath.lineTo(getWidth(), getHeight());
        wavePath.lineTo(0, getHeight());

        wavePath.close();

        // Intersecting with the circle keeps only the water inside the ball, and both paths are
        // rebuilt on each draw.
        clipPath.addCircle(circleCenterX, circleCenterY, circleRadius, Path.Direction.CW);//添加圆形裁剪区域

        //裁剪
        clipPath.op(wavePath, Path.Op.INTERSECT);

        //绘制
        canvas.drawPath(clipPath, wavePaint);
    }
}
