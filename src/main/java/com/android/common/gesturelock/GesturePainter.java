/*
 * Base renderer for a 3x3 gesture lock that holds one paint and one optional bitmap for each node
 * state (idle, active, error); init fills these from colours and resource ids. drawNodes draws
 * each node with its state's bitmap, clipped to a circle when the view asks for it. When that
 * state has no bitmap, drawNodes falls back to the subclass's drawIdle, drawActive or drawError.
 * drawTrail joins the touched nodes and a current point into one path and strokes it in the colour
 * of the first node's state. init must run before any node is drawn, because drawNode reads
 * lockView.
 */
package com.android.common.gesturelock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.ColorInt;

import com.android.common.bitmaps.BitmapLoader;
import com.android.common.gesturemodel.GestureNode;
import com.wangnan.library.GestureLockView;

import java.util.List;

public abstract class GesturePainter {
    public final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint errorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public GestureLockView lockView;
    public Bitmap normalBitmap;
    public Bitmap activeBitmap;
    public Bitmap errorBitmap;

    /**
     * Sets lockView first, because each bitmap load takes its size from lockView.getRadius(). A
     * resource id of 0 leaves that state's bitmap null.
     */
    public void init(GestureLockView view, Context context, int normalColor, int activeColor, int errorColor, int normalResId,
                     int activeResId, int errorResId) {
        this.lockView = view;
        setNormalColor(normalColor);
        setActiveColor(activeColor);
        setErrorColor(errorColor);
        loadNormalBitmap(context, this.lockView.getRadius(), normalResId);
        loadActiveBitmap(context, this.lockView.getRadius(), activeResId);
        loadErrorBitmap(context, this.lockView.getRadius(), errorResId);
    }

    public void setNormalColor(@ColorInt int color) {
        normalPaint.setColor(color);
    }

    public void setActiveColor(@ColorInt int color) {
        activePaint.setColor(color);
    }

    public void loadNormalBitmap(Context context, int size, int resId) {
        // A null bitmap makes drawNodes use drawIdle's vector shapes instead of an image.
        normalBitmap = resId != 0 ? BitmapLoader.load(context, size, resId) : null;
    }

    public void loadActiveBitmap(Context context, int size, int resId) {
        activeBitmap = resId != 0 ? BitmapLoader.load(context, size, resId) : null;
    }

    public void setErrorColor(@ColorInt int color) {
        errorPaint.setColor(color);
    }

    public void loadErrorBitmap(Context context, int size, int resId) {
        errorBitmap = resId != 0 ? BitmapLoader.load(context, size, resId) : null;
    }

    /**
     * Draws the outline and inner lines of a square grid split into thirds. The right and bottom
     * edges sit at gridWidth - 1 so they stay inside the canvas; for example, 300 gives inner
     * lines at 100 and 200 and edges at 0 and 299.
     */
    public final void drawGrid(int gridWidth, Canvas canvas) {
        canvas.drawLine(0, 0, gridWidth, 0, normalPaint);
        canvas.drawLine(0, gridWidth / 3, gridWidth, gridWidth / 3, normalPaint);
        canvas.drawLine(0, gridWidth * 2 / 3, gridWidth, gridWidth * 2 / 3, normalPaint);
        canvas.drawLine(0, gridWidth - 1, gridWidth - 1, gridWidth - 1, normalPaint);
        canvas.drawLine(0, 0, 0, gridWidth, normalPaint);
        canvas.drawLine(gridWidth / 3, 0, gridWidth / 3, gridWidth, normalPaint);
        canvas.drawLine(gridWidth * 2 / 3, 0, gridWidth * 2 / 3, gridWidth, normalPaint);
        canvas.drawLine(gridWidth - 1, 0, gridWidth - 1, gridWidth - 1, normalPaint);
    }

    public final void drawNodes(GestureNode[][] matrix, Canvas canvas) {
        // Assumes a full 3x3 matrix with no null entries. A state outside 1 to 3 draws nothing.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                GestureNode node = matrix[i][j];
                // Node states: 1 idle, 2 on, 3 error.
                switch (node.state) {
                    case 1:
                        if (normalBitmap != null) {
                            drawNode(node, node.radius, normalBitmap, canvas, normalPaint);
                        } else {
                            drawIdle(node, canvas, normalPaint);
                        }
                        break;
                    case 2:
                        if (activeBitmap != null) {
                            drawNode(node, node.radius, activeBitmap, canvas, activePaint);
                        } else {
                            drawActive(node, canvas, activePaint);
                        }
                        break;
                    case 3:
                        if (errorBitmap != null) {
                            drawNode(node, node.radius, errorBitmap, canvas, errorPaint);
                        } else {
                            drawError(node, canvas, errorPaint);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * When lockView.f() is true, the bitmap is masked to a circle of the given radius. A layer is
     * saved over the node's square, the circle is painted, and SRC_IN keeps only the bitmap pixels
     * that fall inside the circle. Otherwise the bitmap is drawn unmasked, with its top-left
     * corner at radius from the centre.
     */
    public final void drawNode(GestureNode node, int radius, Bitmap bitmap, Canvas canvas, Paint paint) {
        if (lockView.f()) {
            int sc = canvas.saveLayer(new RectF(node.x - lockView.getRadius(), node.y - lockView.getRadius(),
                    node.x + lockView.getRadius(), node.y + lockView.getRadius()), paint, Canvas.ALL_SAVE_FLAG);
            canvas.drawCircle(node.x, node.y, radius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, node.x - lockView.getRadius(), node.y - lockView.getRadius(), paint);
            // Clears the transfer mode so that later drawing with this shared paint composites
            // normally.
            paint.setXfermode(null);
            // Restoring the saved layer composites the masked result back onto the canvas.
            canvas.restoreToCount(sc);
        } else {
            canvas.drawBitmap(bitmap, node.x - radius, node.y - radius, null);
        }
    }

    public void drawTrail(List<GestureNode> nodes, float x, float y, int lw, Canvas canvas) {
        // With no touched nodes there is no path to draw.
        if (nodes.size() <= 0) {
            return;
        }
        Path path = buildPath(nodes, x, y);
        // The trail colour follows the first node's state. An idle first node, or any other state,
        // draws no trail.
        switch (nodes.get(0).state) {
            case 2:
                // Copies the paint so that the stroke style and width lw do not leak into
                // activePaint, which node drawing also uses.
                Paint acp = new Paint(activePaint);
                acp.setStyle(Paint.Style.STROKE);
                acp.setStrokeWidth(lw);
                canvas.drawPath(path, acp);
                break;
            case 3:
                Paint errp = new Paint(errorPaint);
                errp.setStyle(Paint.Style.STROKE);
                errp.setStrokeWidth(lw);
                canvas.drawPath(path, errp);
                break;
            default:
                break;
        }
    }

    /**
     * Builds an open polyline through the nodes in list order, ending at (x, y). drawTrail calls
     * it only with at least one node, so the path always starts with moveTo.
     */
    public final Path buildPath(List<GestureNode> nodes, float x, float y) {
        Path path = new Path();
        GestureNode node;
        for (int i = 0; i < nodes.size(); i++) {
            node = nodes.get(i);
            if (i == 0) {
                path.moveTo(node.x, node.y);
            } else {
                path.lineTo(node.x, node.y);
            }
        }
        path.lineTo(x, y);
        return path;
    }

    /**
     * Subclasses draw a node that has no bitmap. The paint passed in is the painter's shared
     * paint, so any style changes should be undone before returning.
     */
    public abstract void drawActive(GestureNode node, Canvas canvas, Paint paint);

    public abstract void drawIdle(GestureNode node, Canvas canvas, Paint paint);

    public abstract void drawError(GestureNode node, Canvas canvas, Paint paint);
}
