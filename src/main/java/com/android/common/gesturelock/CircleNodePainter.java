/*
 * Draws gesture-lock nodes as plain circles when the painter has no bitmap for a state. Active and
 * error nodes get a filled centre dot plus an outline ring, and idle nodes get only a thinner
 * ring. Each method saves the paint's style and stroke width and restores them at the end, because
 * GesturePainter passes in its own long-lived paints that are reused for later drawing.
 */
package com.android.common.gesturelock;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.android.common.gesturemodel.GestureNode;

public class CircleNodePainter extends GesturePainter {
    @Override
    public void drawActive(GestureNode node, Canvas canvas, Paint paint) {
        Paint.Style style = paint.getStyle();
        float sw = paint.getStrokeWidth();
        paint.setStyle(Paint.Style.FILL);
        // The centre dot is a third of the node radius, using integer division: a radius of 48
        // gives a dot of radius 16.
        canvas.drawCircle(node.x, node.y, node.radius / 3, paint);

        paint.setStyle(Paint.Style.STROKE);
        // This ring is twice as thick as the idle ring: a radius of 48 gives a stroke width of 3,
        // against 1 for idle.
        paint.setStrokeWidth(node.radius / 16);
        canvas.drawCircle(node.x, node.y, node.radius, paint);

        paint.setStyle(style);
        paint.setStrokeWidth(sw);
    }

    @Override
    public void drawIdle(GestureNode node, Canvas canvas, Paint paint) {
        Paint.Style style = paint.getStyle();
        float sw = paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        // Integer division means a radius below 32 gives a width of 0, which Android draws as a
        // one-pixel hairline.
        paint.setStrokeWidth(node.radius / 32);
        canvas.drawCircle(node.x, node.y, node.radius, paint);
        paint.setStyle(style);
        paint.setStrokeWidth(sw);
    }

    /**
     * Draws the same shapes as drawActive, so only the error paint's colour tells the two states
     * apart.
     */
    @Override
    public void drawError(GestureNode node, Canvas canvas, Paint paint) {
        Paint.Style style = paint.getStyle();
        float sw = paint.getStrokeWidth();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(node.x, node.y, node.radius / 3, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(node.radius / 16);
        canvas.drawCircle(node.x, node.y, node.radius, paint);

        paint.setStyle(style);
        paint.setStrokeWidth(sw);
    }
}
