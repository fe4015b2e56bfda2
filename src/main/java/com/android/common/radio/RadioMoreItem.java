package com.android.common.radio;

/**
 * The "more" row at the top of the radio tab, which opens the radio categories.
 */
public class RadioMoreItem {
}
