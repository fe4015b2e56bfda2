package com.wangnan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for wangnan's GestureLockView (com.wangnan.library), which isn't served in a
 * support-library build. Only what the app's gesture painters call: the node radius, taken from
 * the view's size, and whether node bitmaps are clipped to a circle.
 */
public class GestureLockView extends View {

    private int radius;
    private boolean clipBitmap;

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Three nodes a side; a node fills half of its cell, e.g. 300 wide gives a radius of 25.
        radius = Math.min(w, h) / 3 / 4;
    }

    public int getRadius() {
        return radius;
    }

    public void setClipBitmap(boolean clipBitmap) {
        this.clipBitmap = clipBitmap;
        invalidate();
    }

    /**
     * True when node bitmaps are drawn clipped to the node's circle.
     */
    public boolean f() {
        return clipBitmap;
    }
}
