package com.android.common.radio;

/**
 * A feed-ad slot row of the radio lists.
 */
public class FlowAdItem {
}
