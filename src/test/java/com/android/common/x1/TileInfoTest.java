package com.android.common.x1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TileInfoTest {

    @Test
    public void tilesOfAnotherScaleOrAngleAreNotEqual() {
        RectF region = new RectF(0f, 0f, 0.5f, 0.5f);
        TileInfo tile = new TileInfo(1, 2, null, 256f, 90f, region, true, 3);
        // Equality ignores the last two arguments and compares the region by value, since a copy
        // still matches; a different scale or angle makes the tiles unequal.
        assertEquals(tile, new TileInfo(1, 2, null, 256f, 90f, new RectF(region), false, 0));
        assertNotEquals(tile, new TileInfo(1, 2, null, 512f, 90f, region, true, 3));
        assertNotEquals(tile, new TileInfo(1, 2, null, 256f, 0f, region, true, 3));
    }
}
