package com.android.common.event;

/**
 * Never posted: gives every base screen one subscriber method, so registering on the bus never fails.
 */
public class EmptyEvent {
}
