package com.android.common.event;

/**
 * Posted when the user confirms a forced push popup.
 */
public class PushConfirmEvent {
}
