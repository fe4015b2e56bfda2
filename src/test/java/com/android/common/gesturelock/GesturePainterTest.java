package com.android.common.gesturelock;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.android.common.gesturemodel.GestureNode;
import com.wangnan.library.GestureLockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GesturePainterTest {
    private static final int IDLE = Color.GRAY;
    private static final int ACTIVE = Color.GREEN;
    private static final int ERROR = Color.RED;

    private GestureLockView view;
    private GestureNode[][] nodes;

    @Before
    public void setUp() {
        view = new GestureLockView(RuntimeEnvironment.getApplication());
        // Laid out to the same 1200 px square as the bitmaps drawn into below.
        view.layout(0, 0, 1200, 1200);
        int radius = view.getRadius();
        nodes = new GestureNode[3][3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // A 3x3 grid of 400 px cells, with node centres at 200, 600 and 1000 on each axis.
                nodes[i][j] = new GestureNode(200 + 400 * j, 200 + 400 * i, radius);
            }
        }
        // These tests expect state 2 to draw as active and 3 as error. Every other node keeps its
        // initial state and draws idle.
        nodes[0][1].state = 2;
        nodes[2][2].state = 3;
    }

    @Test
    public void drawsIdleActiveAndErrorNodesInTheirColours() {
        CircleNodePainter painter = new CircleNodePainter();
        painter.init(view, RuntimeEnvironment.getApplication(), IDLE, ACTIVE, ERROR, 0, 0, 0);
        Bitmap bitmap = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);

        painter.drawNodes(nodes, new Canvas(bitmap));

        // An idle node is a ring with an empty centre; an active or failed one has a filled dot.
        GestureNode idle = nodes[1][1];
        // radius - 1 is the last pixel inside the outer edge along the x axis, so it lies on the
        // ring.
        assertEquals(IDLE, bitmap.getPixel((int) idle.x + idle.radius - 1, (int) idle.y));
        assertEquals(0, bitmap.getPixel((int) idle.x, (int) idle.y));
        GestureNode active = nodes[0][1];
        assertEquals(ACTIVE, bitmap.getPixel((int) active.x, (int) active.y));
        assertEquals(ACTIVE, bitmap.getPixel((int) active.x + active.radius - 1, (int) active.y));
        GestureNode error = nodes[2][2];
        assertEquals(ERROR, bitmap.getPixel((int) error.x, (int) error.y));
        assertEquals(ERROR, bitmap.getPixel((int) error.x + error.radius - 1, (int) error.y));
        // Between the ring and the dot stays empty.
        assertEquals(0, bitmap.getPixel((int) active.x + active.radius / 2, (int) active.y));
    }

    @Test
    public void pressedNodesTakeTheActiveShapeAndFailedNodesTheErrorShape() {
        final List<String> drawn = new ArrayList<>();
        // Records which draw method each node reaches and the paint colour it gets; idle nodes
        // record nothing.
        GesturePainter painter = new GesturePainter() {
            @Override
            public void drawActive(GestureNode node, Canvas canvas, Paint paint) {
                drawn.add("active " + Integer.toHexString(paint.getColor()));
            }

            @Override
            public void drawIdle(GestureNode node, Canvas canvas, Paint paint) {
            }

            @Override
            public void drawError(GestureNode node, Canvas canvas, Paint paint) {
                drawn.add("error " + Integer.toHexString(paint.getColor()));
            }
        };
        painter.init(view, RuntimeEnvironment.getApplication(), IDLE, ACTIVE, ERROR, 0, 0, 0);

        painter.drawNodes(nodes, new Canvas(Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888)));

        // Nodes are drawn row by row, so the active node at [0][1] comes before the error node at
        // [2][2].
        assertEquals(Arrays.asList("active " + Integer.toHexString(ACTIVE), "error " + Integer.toHexString(ERROR)),
                drawn);
    }
}
