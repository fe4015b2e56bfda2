package com.android.common.radio;

import java.util.ArrayList;
import java.util.List;

/**
 * The row that holds all radio categories, shown as a grid.
 */
public class RadioClassifyItem {

    /**
     * Starts empty rather than null, so reading it never needs a null check unless it is
     * reassigned.
     */
    public List<RadioClassify> classifies = new ArrayList<>();
}
