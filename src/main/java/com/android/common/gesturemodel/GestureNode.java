package com.android.common.gesturemodel;

/**
 * One node of the 3x3 gesture lock: its centre, its radius and its state (1 idle, 2 pressed,
 * 3 error). A new node is idle.
 */
public class GestureNode {
    /**
     * x and y are the centre, so the node spans x - radius to x + radius.
     */
    public float x;
    public float y;
    public int radius;
    public int state = 1;

    public GestureNode(float x, float y, int radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }
}
