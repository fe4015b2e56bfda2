package com.android.common.event;

/**
 * Posted when the user closes the update prompt without updating.
 */
public class UpdateDialogCloseEvent {
}
