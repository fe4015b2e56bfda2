package com.android.common.event;

/**
 * Posted sticky: finishes every open screen and every one opened while it stays posted.
 */
public class FinishEvent {
}
