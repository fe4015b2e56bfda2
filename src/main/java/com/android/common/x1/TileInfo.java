/*
 * Describes one bitmap tile of a page: the page index and zoom level it belongs to, the region it
 * covers, and its scale, angle, visibility and sample size. Equality depends only on page, zoom,
 * scale, angle and the four region edges, so two tiles with different bitmaps, visibility or
 * sample size still compare equal.
 */
package com.android.common.x1;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class TileInfo {
    public int zoomLevel;
    public int pageIndex;
    public Bitmap bitmap;
    public RectF region;
    public float scale;
    public float angle;
    public boolean visible;
    public int sampleSize;

    /**
     * Parameters come in the order scale, angle, region, which differs from the field declaration
     * order, so positional calls must follow this signature.
     */
    public TileInfo(int zoomLevel, int pageIndex, Bitmap bitmap, float scale, float angle, RectF region, boolean visible, int sampleSize) {
        this.zoomLevel = zoomLevel;
        this.pageIndex = pageIndex;
        this.bitmap = bitmap;
        this.scale = scale;
        this.angle = angle;
        this.region = region;
        this.visible = visible;
        this.sampleSize = sampleSize;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public float getScale() {
        return scale;
    }

    public float getAngle() {
        return angle;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public RectF getRegion() {
        return region;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TileInfo)) {
            return false;
        }
        TileInfo tile = (TileInfo) obj;
        // Floats are compared with ==, so values must match exactly: a scale of 1.0f does not
        // equal 1.0000001f.
        return tile.getPageIndex() == pageIndex
                && tile.getZoomLevel() == zoomLevel
                && tile.getScale() == scale
                && tile.getAngle() == angle
                && tile.getRegion().left == region.left
                && tile.getRegion().right == region.right
                && tile.getRegion().top == region.top
                && tile.getRegion().bottom == region.bottom;
    }
}
