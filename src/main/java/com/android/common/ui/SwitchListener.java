package com.android.common.ui;

/**
 * Declares no methods, so implementing it only marks the type.
 */
public interface SwitchListener {
}
